package com.calnevio.visionscreening;

/**
 * Ids of the layout variables, in the form the data-binding compiler generates (values fixed by
 * DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
    public static final int _all = 0;
    public static final int action = 1;
    public static final int bean = 2;
    public static final int data = 3;
    public static final int flag = 4;
    public static final int studentData = 5;
    public static final int viewModel = 6;
}
