/*
 * Holds two version strings, update text, a file URL and a mode code.
 */
package com.android.weighter.domain;

public class UpgradeInfo {

	public String currentVer;

	public String newestVer;

	public String updateDesc;

	public String updateFileUrl;

	public int updateModel;
}
