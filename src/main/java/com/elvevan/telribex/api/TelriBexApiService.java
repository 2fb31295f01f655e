/*
 * Holds the base address constant for the cloud phone API.
 */
package com.elvevan.telribex.api;

public interface TelriBexApiService {

    String CLOUD_PHONE_API_BASE_URL = "http://203.0.113.10:8080/armnative/api/v1.0/";

}
