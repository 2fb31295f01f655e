package com.cmic.sso.sdk.device;

import android.annotation.SuppressLint;
import android.os.Build;

@SuppressLint("NewApi")
public class DeviceBrand {

	public enum BrandType {
        UNKNOWN, SAMSUNG, HUAWEI
    }

	/**
	 * Get device brand by it's type
	 * 
	 * @return BrandType
	 */
	public static BrandType getBrandType() {
		if (Build.BRAND.equalsIgnoreCase("samsung")) {
			return BrandType.SAMSUNG;
		}else if(Build.BRAND.equalsIgnoreCase("Huawei")){
			return BrandType.HUAWEI;
		}
		

		return BrandType.UNKNOWN;
	}

	/**
	 * Get device brand by it's name
	 * 
	 * @return String
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * Get device brand by it's code
	 * 
	 * @return int
	 */
	public static int getBrandCode() {
		return toBrandCode(getBrandType());
	}

	public static int toBrandCode(BrandType brandType) {
		switch (brandType) {
		case SAMSUNG:
			return 1;
		case HUAWEI:
			return 0;
		default:
			return -1;
		}
	}
}
