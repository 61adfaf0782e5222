package com.evsatix.player.player.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.MainActivity;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.views.impl.activity.PolicyActivity;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;

import java.net.URLEncoder;

/**
 * Opens Facebook and WhatsApp links in their apps when installed and enabled,
 * otherwise falls back to an in-app web page.
 */
public class SocialLinkOpener {

    /**
     * Launches MainActivity before handing the link to Facebook or WhatsApp, and every web
     * fallback here uses the activity_title string as its title.
     */
    public static void openLink(Context context, String link) {
        if (PlayerApplication.isPackageInstalled(context, "com.facebook.katana") &&
                StringUtils.isNotEmpty((Object) link) && link.contains("www.facebook.com")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // isPackageInstalled was already true, but getApplicationInfo still throws
                // NameNotFoundException if the package is absent at this point, and the catch
                // below turns that into the web fallback.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.facebook.katana", 0);
                // Only an enabled Facebook package is sent the intent.
                if (applicationInfo.enabled) {
                    // MainActivity is started before the external app and is not undone if the
                    // Facebook launch below throws, so in that case both MainActivity and the
                    // PolicyActivity fallback are started.
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    context.startActivity(mainIntent);

                    Intent intent = new Intent();
                    // setPackage pins the VIEW intent to Facebook, so no other app handles the fb
                    // URI. If Facebook has no matching activity, startActivity throws
                    // ActivityNotFoundException into the catch.
                    intent.setPackage("com.facebook.katana");
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("fb://facewebmodal/f?href=" + URLEncoder.encode(link, "UTF-8"));
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                // Any failure from the package lookup, the encoding or the launch itself falls
                // back to showing the link in PolicyActivity.
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else if (StringUtils.isNotEmpty((Object) link) && link.contains("chat.whatsapp.com") &&
                PlayerApplication.isPackageInstalled(context, "com.whatsapp")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.whatsapp", 0);
                if (applicationInfo.enabled) {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    context.startActivity(mainIntent);

                    Intent intent = new Intent();
                    intent.setPackage("com.whatsapp");
                    intent.setAction(Intent.ACTION_VIEW);
                    // The code is cut from a copy, so link stays whole for the fallback calls
                    // below.
                    String whatsAppLink = link;
                    if (link.endsWith("/")) {
                        whatsAppLink = link.substring(0, link.length() - 1);
                    }
                    // the invite code is the last path segment
                    Uri uri = Uri.parse("whatsapp://chat?code=" + whatsAppLink.substring(whatsAppLink
                            .lastIndexOf("/") + 1));
                    // If the trimmed link has no slash at all, lastIndexOf returns -1, the
                    // substring starts at 0, and the whole string becomes the code.
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    // A disabled WhatsApp package gets the web page instead.
                    PolicyActivity.start(context, context.getString(R.string.activity_title), link);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else {
            // Reached when no matching app is installed, the link is empty, or neither host string
            // appears in it.
            PolicyActivity.start(context, context.getString(R.string.activity_title), link);
        }
    }

    /**
     * Routes like openLink but does not launch MainActivity, and it adds a Facebook version gate.
     */
    public static void openLinkWithVersionCheck(Context context, String link) {
        if (PlayerApplication.isPackageInstalled(context, "com.facebook.katana") &&
                StringUtils.isNotEmpty((Object) link) && link.contains("www.facebook.com")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    // getPackageInfo can also throw NameNotFoundException, which the catch handles
                    // like the lookup above.
                    PackageInfo fb = packageManager.getPackageInfo("com.facebook.katana", 0);
                    // The facewebmodal link is sent only to a Facebook build whose versionCode is
                    // at least 3002850.
                    if (fb.versionCode >= 3002850) {
                        Intent intent = new Intent();
                        intent.setPackage("com.facebook.katana");
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + URLEncoder.encode(link, "UTF-8"));
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else if (StringUtils.isNotEmpty((Object) link) && link.contains("chat.whatsapp.com") &&
                PlayerApplication.isPackageInstalled(context, "com.whatsapp")) {
            // This WhatsApp branch matches openLink's, apart from the MainActivity launch.
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.whatsapp", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.whatsapp");
                    intent.setAction(Intent.ACTION_VIEW);
                    String whatsAppLink = link;
                    if (link.endsWith("/")) {
                        whatsAppLink = link.substring(0, link.length() - 1);
                    }
                    Uri uri = Uri.parse("whatsapp://chat?code=" + whatsAppLink.substring(whatsAppLink
                            .lastIndexOf("/") + 1));
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    PolicyActivity.start(context, context.getString(R.string.activity_title), link);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else {
            PolicyActivity.start(context, context.getString(R.string.activity_title), link);
        }
    }

    /**
     * Takes the web fallback's title from the caller's name instead of the activity_title string.
     * It neither launches MainActivity nor checks the Facebook version.
     */
    public static void openLinkWithTitle(Context context, String link, String name) {
        if (PlayerApplication.isPackageInstalled(context, "com.facebook.katana") &&
                StringUtils.isNotEmpty((Object) link) && link.contains("www.facebook.com")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.facebook.katana");
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("fb://facewebmodal/f?href=" + URLEncoder.encode(link, "UTF-8"));
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // name is passed as given on every fallback path, so whatever the caller supplies,
                // null or empty included, goes straight to PolicyActivity.start.
                PolicyActivity.start(context, name, link);
            }
        } else if (StringUtils.isNotEmpty((Object) link) && link.contains("chat.whatsapp.com") &&
                PlayerApplication.isPackageInstalled(context, "com.whatsapp")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.whatsapp", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.whatsapp");
                    intent.setAction(Intent.ACTION_VIEW);
                    String whatsAppLink = link;
                    if (link.endsWith("/")) {
                        whatsAppLink = link.substring(0, link.length() - 1);
                    }
                    Uri uri = Uri.parse("whatsapp://chat?code=" + whatsAppLink.substring(whatsAppLink
                            .lastIndexOf("/") + 1));
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    PolicyActivity.start(context, name, link);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, name, link);
            }
        } else {
            PolicyActivity.start(context, name, link);
        }
    }

    /**
     * Behaves like openLinkWithTitle but uses the activity_title string, and every fallback goes
     * through PolicyActivity.startNewTask rather than start.
     */
    public static void openLinkWithBackup(Context context, String link) {
        if (PlayerApplication.isPackageInstalled(context, "com.facebook.katana") &&
                StringUtils.isNotEmpty((Object) link) && link.contains("www.facebook.com")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.facebook.katana");
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("fb://facewebmodal/f?href=" + URLEncoder.encode(link, "UTF-8"));
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.startNewTask(context, context.getString(R.string.activity_title), link);
            }
        } else if (StringUtils.isNotEmpty((Object) link) && link.contains("chat.whatsapp.com") &&
                PlayerApplication.isPackageInstalled(context, "com.whatsapp")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.whatsapp", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.whatsapp");
                    intent.setAction(Intent.ACTION_VIEW);
                    String whatsAppLink = link;
                    if (link.endsWith("/")) {
                        whatsAppLink = link.substring(0, link.length() - 1);
                    }
                    Uri uri = Uri.parse("whatsapp://chat?code=" + whatsAppLink.substring(whatsAppLink
                            .lastIndexOf("/") + 1));
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    PolicyActivity.startNewTask(context, context.getString(R.string.activity_title), link);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.startNewTask(context, context.getString(R.string.activity_title), link);
            }
        } else {
            PolicyActivity.startNewTask(context, context.getString(R.string.activity_title), link);
        }
    }

    public static void openFacebookPage(Context context, String link, String pageId) {
        if (PlayerApplication.isPackageInstalled(context, "com.facebook.katana") &&
                StringUtils.isNotEmpty((Object) link) && link.contains("www.facebook.com")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.facebook.katana", 0);
                if (applicationInfo.enabled) {
                    PackageInfo fb = packageManager.getPackageInfo("com.facebook.katana", 0);
                    // Uses the same 3002850 versionCode gate as openLinkWithVersionCheck.
                    if (fb.versionCode >= 3002850) {
                        Intent intent = new Intent();
                        intent.setPackage("com.facebook.katana");
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("fb://page/" + pageId);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else if (StringUtils.isNotEmpty((Object) link) && link.contains("chat.whatsapp.com") &&
                PlayerApplication.isPackageInstalled(context, "com.whatsapp")) {
            // The WhatsApp branch ignores pageId and works as in the other methods.
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                        ("com.whatsapp", 0);
                if (applicationInfo.enabled) {
                    Intent intent = new Intent();
                    intent.setPackage("com.whatsapp");
                    intent.setAction(Intent.ACTION_VIEW);
                    String whatsAppLink = link;
                    if (link.endsWith("/")) {
                        whatsAppLink = link.substring(0, link.length() - 1);
                    }
                    Uri uri = Uri.parse("whatsapp://chat?code=" + whatsAppLink.substring(whatsAppLink
                            .lastIndexOf("/") + 1));
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    PolicyActivity.start(context, context.getString(R.string.activity_title), link);
                }
            } catch (Exception e) {
                e.printStackTrace();
                PolicyActivity.start(context, context.getString(R.string.activity_title), link);
            }
        } else {
            PolicyActivity.start(context, context.getString(R.string.activity_title), link);
        }
    }

    /**
     * Both hot-video methods forward videoId to HotVideoDetailsActivity.launchWithFlags and differ
     * only in the boolean, which is false here.
     */
    public static void openHotVideoDetails(Context context, String videoId) {
        HotVideoDetailsActivity.launchWithFlags(context, videoId, false);
    }

    /**
     * Passes true where openHotVideoDetails passes false.
     */
    public static void openHotVideoDetailsAlt(Context context, String videoId) {
        HotVideoDetailsActivity.launchWithFlags(context, videoId, true);
    }
}
