/*
 * Payload of the wanling data request; HttpService reads only the first Items entry.
 */
package com.calnevio.device.http.wanling;

import java.util.ArrayList;

public class Datas {
    public ArrayList<MeasureResult> Items;
}
