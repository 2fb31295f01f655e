/*
 * Declares only an empty nested Result class that has no fields.
 */
package com.elvevan.telribex.bean.request;

public class UploadRecordBean {

    public static class Result{
    }

}
