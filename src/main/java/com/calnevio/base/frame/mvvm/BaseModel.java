package com.calnevio.base.frame.mvvm;

/**
 * Data source of a view model; created by the view-model creation rule with its no-arg
 * constructor.
 */
public class BaseModel {
}
