/*
 * A list item that reports view type 1 to the adapter library's multi-type list.
 */
package com.calnevio.visionscreening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandClazzBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
