/*
 * A group row in the adapter library's expandable list: it holds ExpandClazzBean children, reports
 * view type 0 and sits at level 1.
 */
package com.calnevio.visionscreening.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandGradeBean extends AbstractExpandableItem<ExpandClazzBean> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
