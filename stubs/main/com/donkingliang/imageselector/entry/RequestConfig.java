package com.donkingliang.imageselector.entry;

import java.util.ArrayList;

/**
 * Stand-in for donkingliang ImageSelector's RequestConfig (the library is not served): the picker's
 * options - single or multiple choice, the most images that may be chosen (0 = no limit) and the paths
 * chosen before, shown as already selected.
 */
public class RequestConfig {
    public boolean isSingle = false;
    public int maxSelectCount;
    public ArrayList<String> selected;
}
