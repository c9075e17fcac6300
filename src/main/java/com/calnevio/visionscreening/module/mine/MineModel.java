/*
 * Empty model that the mine view model is typed against; it adds nothing to BaseModel.
 */
package com.calnevio.visionscreening.module.mine;

import com.calnevio.base.frame.mvvm.BaseModel;

public class MineModel extends BaseModel {
}
