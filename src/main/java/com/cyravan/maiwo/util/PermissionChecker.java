/*
 * Reports whether single runtime permissions are granted, each method asking EasyPermissions about
 * exactly one permission.
 */
package com.cyravan.maiwo.util;

import android.Manifest;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionChecker {

  public static boolean hasCameraPermission(Context context) {
    return EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA);
  }

  public static boolean hasRecordAudioPermission(Context context) {
    return EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO);
  }

  /**
   * Checks fine location only, so a grant of coarse location alone counts as not granted.
   */
  public static boolean hasLocationPermission(Context context) {
    return EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /**
   * Checks write access only, not READ_EXTERNAL_STORAGE.
   */
  public static boolean hasStoragePermission(Context context) {
    return EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }
  public static boolean hasReadSmsPermission(Context context) {
    return EasyPermissions.hasPermissions(context, Manifest.permission.READ_SMS);
  }

}
