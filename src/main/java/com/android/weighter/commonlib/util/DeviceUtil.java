/*
 * Reads telephony identifiers and the app's version name, and percent-encodes text for URLs. The
 * two identifier getters fall back to the literal "91" when the context is null, when the
 * TelephonyManager returns null or empty, or when the call throws, so callers always get a
 * non-null string.
 */
package com.android.weighter.commonlib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public final class DeviceUtil {
	
	/**
     * 获取手机唯一标识
     * @param context 上下文
     * @return String 国际移动设备识别号码
     */
    public static String getDeviceId(Context context) {
    	if(context == null) {
			return "91";
		}
    	
    	String deviceId = "91";
    	// An exception is only printed, and the fallback value is kept.
    	try {
    		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    		deviceId = tm.getDeviceId();
			if(deviceId == null || "".equals(deviceId)) {
				deviceId = "91";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return deviceId;
    }

    /**
     * 获取用户识别号(IMSI)
     * @param context 上下文
     * @return String 国际移动用户识别码
     */
    public static String getSubscriberId(Context context) {
    	if(context == null) {
			return "91";
		}
    	
    	String imsi = "91";
    	try {
    		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
			if(imsi == null || "".equals(imsi)) {
				imsi = "91";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return imsi;
    }
    
    /**
     * 取得版本名称
     * 
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
    	// Returns the empty string when the package lookup fails.
    	String version = "";
        try {
        	version = context.getPackageManager().
        						getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (Exception e) {
			e.printStackTrace();
		} return version;
    }
    
    /**
     * 为给定的数据编码使其成为浏览器可显示的格式
     * 
     * @param encode
     * @return
     */
	public static String encodeUrl(String encode) {
		StringBuffer sbEncodeUrl = new StringBuffer();
		if (encode != null) {
			for (int i = 0; i < encode.length(); i++) {
				char charValue = encode.charAt(i);
				// Characters from 0x00 to 0xFF are copied unchanged, including spaces and reserved
				// URL characters; only wider characters are encoded.
				if ((charValue >= (char) 0x0000) && (charValue <= (char) 0x00FF)) {
					sbEncodeUrl.append(charValue);
				} else {
					byte[] charBytes = new byte[]{};
					try {
						charBytes = Character.toString(encode.charAt(i)).getBytes("utf-8");
					} catch (Exception e) {
						e.printStackTrace();
					} for (int j = 0; j < charBytes.length; j++) {
						// Java bytes are signed, so 256 is added to negatives: the UTF-8 bytes of
						// U+4E2D are E4 B8 AD, and -28 + 256 = 228 gives "%E4".
						int uByte = charBytes[j];
						if (uByte < 0) {
							uByte = 256 + uByte;
						}
						sbEncodeUrl.append("%" + Integer.toHexString(uByte).toUpperCase());
					}
				}
			}
		}
		return sbEncodeUrl.toString();
	}
}
