/*
 * Builds the login, password-reset and password-change URLs. The login URLs carry only the API
 * key. The reset and change URLs encode the user's input as UTF-8 before inserting it, and the
 * change URL also sends the session code. Several methods store their result in the shared static
 * url field.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginCMSManager {

    static String url = "";
    static String apiPath = "";

    public static String getLoginUrl(Context context) {

        apiPath = "/login2/";
        url = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(context), apiPath, CMSManager.getInstance().getKeyAPI(context));

        return url;

    }

    public static String getLoginFacebookUrl(Context context) {

        apiPath = "/login/facebook/";
        url = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(context), apiPath, CMSManager.getInstance().getKeyAPI(context));

        return url;

    }

    public static String getForgetPasswordUrl(Context context, String email) {

        String mail = "";

        try {
            // If encoding fails, the stack trace is printed and mail stays "", so the request goes
            // out with an empty email.
            mail = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        return String.format(
                "%s%s?key=%s&email=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/forgetpass/",
                CMSManager.getInstance().getKeyAPI(context),
                mail);

    }

    public static String getChangePasswordUrl(Context context, String oldpass, String newpass) {

        String oldPassword = "";
        String newPassword = "";

        try {
            // Both passwords are encoded in one try block, so if the second encode fails the first
            // is kept and new is sent empty. Encoding turns a space into "+" and "&" into "%26",
            // so these characters cannot split the query.
            oldPassword = URLEncoder.encode(oldpass, "UTF-8");
            newPassword = URLEncoder.encode(newpass, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        url = String.format(
                "%s%s?key=%s&code=%s&old=%s&new=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/changepassword/",
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getSessionCode(context),
                oldPassword,
                newPassword);
        return url;
    }

}
