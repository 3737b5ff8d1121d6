// Stand-in for crosswall Android-PhotoPicker me.crosswall.photo.pick.PickConfig: the pick modes passed as "extra_pick_mode".
package me.crosswall.photo.pick;

public class PickConfig {

    public static int MODE_SINGLE_PICK = 1;
    public static int MODE_MULTIP_PICK = 2;
}
