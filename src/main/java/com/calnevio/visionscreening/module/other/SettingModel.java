/*
 * An empty BaseModel subclass that adds no state or behaviour of its own.
 */
package com.calnevio.visionscreening.module.other;

import com.calnevio.base.frame.mvvm.BaseModel;

public class SettingModel extends BaseModel {

}
