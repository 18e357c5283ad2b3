/*
 * Label sets pairing an English and a Thai string for the edit-profile and change-password menu
 * entries.
 */
package com.velvedex.forms;

import java.util.Arrays;
import java.util.HashSet;

public class MenuLabels {
    public static HashSet<String> editLabels = new HashSet<String>(
            Arrays.asList("Edit Profile", "แก้ไขข้อมูลส่วนตัว"));
    public static HashSet<String> changePasswordLabels = new HashSet<String>(
            Arrays.asList("Change Password", "เปลี่ยนรหัสผ่าน"));
}
