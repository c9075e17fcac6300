/*
 * Gives the inherited chart-control activity a class in this package, adding no behavior of its
 * own.
 */
package com.calnevio.visionscreening.module.vision;

import com.elsania.visualchartcontrol.VisualChartControlMainActivity;

public class BatVisionActivity extends VisualChartControlMainActivity {

}
