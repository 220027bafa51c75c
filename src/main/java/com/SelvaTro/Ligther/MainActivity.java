/*
 * Runs a flashlight screen with two modes that exclude each other, steady light and SoS. It starts
 * TorchService and posts ToggleRequestEvent2 on the Otto bus so the service follows the chosen
 * mode, and it turns the light off after a set number of minutes using a countdown ring and an
 * alarm. onToggleClicked is the single place that turns the SWITCH_ENABLED/SOS_ENABLED flags into
 * button images, timer colours, visibility and start/stop actions; the buttons, permission
 * handling, the timeout receiver and onStart set the flags first and then call it. Preferences
 * hold the timeout, auto-on and persistence settings, plus "last_on" and "svd_pos", which let a
 * countdown from an earlier session resume. Bus and receivers are active from onResume to onPause,
 * and the preference listener from onStart to onStop.
 */
package com.SelvaTro.Ligther;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvaTro.Ligther.bus.BusProvider;
import com.SelvaTro.Ligther.bus.PersistenceChangeEvent;
import com.SelvaTro.Ligther.bus.ShutdownEvent;
import com.SelvaTro.Ligther.bus.ToggleRequestEvent2;
import com.SelvaTro.Ligther.service.TorchService;
import com.SelvaTro.Ligther.util.PermissionUtils;
import com.SelvaTro.Ligther.util.ScreenUtils;
import com.SelvaTro.Ligther.util.Utils;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import io.github.krtkush.lineartimer.LinearTimer;
import io.github.krtkush.lineartimer.LinearTimerStates;
import io.github.krtkush.lineartimer.LinearTimerView;

import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback, LinearTimer.TimerListener {

    final String TAG = "MAIN";

    private final Bus bus = BusProvider.getBus();
    /**
     * Created only on the first-run path in getPurchasedProducts and stays null otherwise, which
     * is why onDestroy checks it.
     */
    private BillingProcessor billingP;

    /**
     * Both receivers are created again on every onResume and unregistered in onPause.
     */
    private BroadcastReceiver batteryLevelReceiver, offFlashAfterTmoutReceiver;

    private Button OnOffButton, sttngsButton, sosButton;
    private TextView batLevelTv, offTimeTv;
    private ImageView batLevelImg;

    private LinearLayout batLevelLay;

    private SharedPreferences prefs;
    /**
     * Read from preferences in onCreate; autoOn and persist are then kept current by
     * onSharedPreferenceChanged.
     */
    private boolean persist, autoOn, vibro;
    private boolean cameraPermissionGranted;
    /**
     * stopOnStartAutoON is set when the activity is opened with the "sttngs_back" extra and is
     * cleared by the next onStart, so auto-on is skipped once.
     */
    private boolean cameraPermissionDenied, onCreateSUCCESS = false, stopOnStartAutoON = false;
    final int REQ_CODE_SCREEN_BACK = 111;
    /**
     * Intervals above 60 minutes mean no auto-off: the timer and alarm are skipped and "∞" is
     * shown; SOS_FREQ_CODE is the mode value for SoS, while 1 is steady light.
     */
    private int offIntervalInMinutes = 5, SOS_FREQ_CODE = 9;
    /**
     * -1 means no mode has been chosen yet; savePosInPrefs skips it and the producer maps it to 1.
     */
    private int LAST_SELECTED_POS = -1; // Torch mode (def mode ON), or SoS signal

    /**
     * Each button listener clears the other flag, so at most one is true after a click.
     */
    private boolean SWITCH_ENABLED, SOS_ENABLED; // def mode ON or SoS
    private CustomApplication customApp;
    private Vibrator vibe;
    private String LOG_TAG = "MAIN_ACTIVITY";

    private LinearTimer mLinearTimer;
    private LinearTimerView linearTimerView;

    /**
     * True when "last_on" lies inside the timeout window, i.e. a countdown begun in an earlier
     * session has not yet run out.
     */
    private boolean OLD_TIMER_NOT_ENDED = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Tries to open the legacy camera; a RuntimeException is taken as the camera being held
     * elsewhere, and on success the camera is released at once so the torch can open it later.
     */
    public boolean isCameraInUse() {
        Camera c;
        try {
            c = Camera.open();
        } catch (RuntimeException re) {
            return true;
        }
        if (c != null) c.release();
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Below API 23 a busy camera is reported unless TorchService already runs in the
        // foreground, because in that case the busy camera belongs to the torch.
        if (Build.VERSION.SDK_INT < 23)
            if (isCameraInUse() && !TorchService.isServiceRunningInForeground(this, TorchService.class)) {
                AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
                adb.setTitle(getString(R.string.camera_busy_title));
                adb.setCancelable(false);
                adb.setMessage(getString(R.string.camera_busy_message));
                adb.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() { // button
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // The dialog can't be cancelled; its only button finishes the activity, and the
                // method returns before starting anything.
                adb.show();
                return;
            }
        // With permission, one of three starts is chosen: a return from settings skips auto-on
        // once, an unfinished countdown restores the saved mode, or autoOn starts steady mode.
        if (PermissionUtils.hasCameraPermissions(this)) {
            Intent tchSvcIntent = new Intent(this, TorchService.class);
            if (stopOnStartAutoON) stopOnStartAutoON = false;
            else if (OLD_TIMER_NOT_ENDED) {
                // With no saved mode this is 2817, which matches neither 1 nor 9, so the method
                // returns without starting the service.
                LAST_SELECTED_POS = getPosFromPrefs();
                if (LAST_SELECTED_POS == 1) SWITCH_ENABLED = true;
                else if (LAST_SELECTED_POS == SOS_FREQ_CODE) SOS_ENABLED = true;
                else return;
                tchSvcIntent.putExtra("auto_on", true);
                tchSvcIntent.putExtra("mode", LAST_SELECTED_POS);
                onToggleClicked();
            } else if (autoOn) {
                LAST_SELECTED_POS = 1;
                tchSvcIntent.putExtra("auto_on", true);
                tchSvcIntent.putExtra("mode", LAST_SELECTED_POS);
                SWITCH_ENABLED = true;
                SOS_ENABLED = false;
            }

            // startService on a running service hands it this intent again, so the extras reach it
            // even after onToggleClicked has already started it.
            tchSvcIntent.putExtra("persistence", persist);
            startService(tchSvcIntent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The button width is only known after layout, so the ring radius is set once the window
        // has focus: half the button width, converted from pixels to dp.
        int radius = (int) ScreenUtils.convertPixelsToDp(OnOffButton.getWidth() / 2, this);
        linearTimerView.setCircleRadiusInDp(radius);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash);

        // Devices without a camera flash are sent to ScreenActivity instead.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            startActivity(new Intent(this, ScreenActivity.class));
            finish();
        }

        customApp = (CustomApplication) getApplication();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (getIntent().getBooleanExtra("sttngs_back", false)) stopOnStartAutoON = true;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A zero "first_start" marks the first run: the time is stored, and purchases are queried
        // only then.
        if (prefs.getLong("first_start", 0) == 0) {
            prefs.edit().putLong("first_start", System.currentTimeMillis()).apply(); // = First App Run
            FirebaseCrash.log(LOG_TAG + " FLASHON first RUN, getPurchasedProducts()");
            getPurchasedProducts();
        }

        autoOn = prefs.getBoolean("auto_on", true);
        persist = prefs.getBoolean("persistence", true);
        vibro = prefs.getBoolean("vibro_fback", true);
        offIntervalInMinutes = prefs.getInt("off_tout", 5);

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        OnOffButton = (Button) findViewById(R.id.on_off_bttn);
        if (autoOn) OnOffButton.setBackgroundResource(R.drawable.flash_on);
        batLevelLay = (LinearLayout) findViewById(R.id.bat_lvl_lay);
        batLevelTv = (TextView) findViewById(R.id.bat_lvl_tv);
        offTimeTv = (TextView) findViewById(R.id.off_timer_tv);
        batLevelImg = (ImageView) findViewById(R.id.bat_lvl_img);
        batLevelLay.setVisibility(View.INVISIBLE);
        offTimeTv.setVisibility(View.INVISIBLE);

        linearTimerView = (LinearTimerView) findViewById(R.id.linearTimer);

        // Example: a 5-minute timeout is 300000 ms; if "last_on" was 120000 ms ago,
        // OLD_TIMER_NOT_ENDED is true. A "last_on" of 0 makes timPassed the whole epoch time, so
        // the result is false.
        long lastOnTime = prefs.getLong("last_on", 0), curTime = System.currentTimeMillis();
        long timPassed = curTime - lastOnTime, personalTimer60 = offIntervalInMinutes * 60 * 1000;
        OLD_TIMER_NOT_ENDED = timPassed < personalTimer60;

        // The ring resumes only when persistence is on and the activity is not returning from
        // settings.
        if (persist && OLD_TIMER_NOT_ENDED && !stopOnStartAutoON) {
            // Elapsed share in degrees: 360 * 120000 / 300000 = 144, so the ring starts 144°
            // filled and runs for the remaining 180000 ms.
            long perc = 360 * timPassed / personalTimer60;

            mLinearTimer = new LinearTimer.Builder()
                            // Pass the LinearTimerView.
                            .linearTimerView(linearTimerView)
                            // Pass the duration of the Timer.
                            .duration(offIntervalInMinutes * 60 * 1000 - timPassed)
                            .preFillAngle(perc)
                            // Pass the Timer Listener.
                            .timerListener(this)
                            // Pass your desired countUP time tick.
                            .getCountUpdate(3, 1000)
                            // Build the LinearTimer.
                            .build();

        } else {
            // Fresh timer for the full interval, with no pre-fill.
            mLinearTimer = new LinearTimer.Builder()
                            // Pass the LinearTimerView.
                            .linearTimerView(linearTimerView)
                            // Pass the duration of the Timer.
                            .duration(offIntervalInMinutes * 60 * 1000)
                            // Pass the Timer Listener.
                            .timerListener(this)
                            // Pass your desired countUP time tick.
                            .getCountUpdate(3, 1000)
                            // Build the LinearTimer.
                            .build();
        }

        OnOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops an active countdown first, so the next start in onToggleClicked begins
                // from zero.
                resetOffTimer();

                SOS_ENABLED = false;
                // Flipping the flag means a click while lit turns the light off.
                SWITCH_ENABLED = !SWITCH_ENABLED; // update Switch state
                LAST_SELECTED_POS = 1; // def mode ON

                onToggleClicked();

                // If screen switch is on and has no permissions, request permissions
                if (SWITCH_ENABLED && !PermissionUtils.hasCameraPermissions(MainActivity.this)) {
                    PermissionUtils.requestCameraPermission(MainActivity.this);
                }
            }
        });
        sttngsButton = (Button) findViewById(R.id.bttn_sttngs);
        sttngsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop simple ON FLASHLIGHT service
                stopService(new Intent(MainActivity.this, TorchService.class));

                // Tells bus subscribers the light is off, keeping the current persistence and
                // mode.
                bus.post(new ToggleRequestEvent2(false, persist, LAST_SELECTED_POS));

                resetOffTimer();
                // Clears the countdown and the auto-off alarm before leaving, so no alarm fires
                // for a light that is already off.
                abortCancelAlarm();
                finish();

                // Settings opens with no transition animation, right after this activity finishes.
                startActivity(new Intent(MainActivity.this, SttngsActivity.class));
                overridePendingTransition(0, 0);

                // Logs the settings click as a select-content analytics event.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "bttn_sttngs");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Settings");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        });

        sosButton = (Button) findViewById(R.id.bttn_sos);
        sosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOffTimer();

                // Mirrors the on/off listener, with mode value 9 in place of 1.
                SWITCH_ENABLED = false;
                SOS_ENABLED = !SOS_ENABLED; // update SoS state
                LAST_SELECTED_POS = SOS_FREQ_CODE;

                onToggleClicked();

                // If screen switch is on and has no permissions, request permissions
                if (SOS_ENABLED && !PermissionUtils.hasCameraPermissions(MainActivity.this)) {
                    PermissionUtils.requestCameraPermission(MainActivity.this);
                }
            }
        });
    } // onCreate.

    /**
     * Builds the billing key: it drops the first 16 characters and swaps the case of ASCII
     * letters. If billing is available, it loads owned purchases on init and, once history is
     * restored, stores in "noads_prchsd" whether "flashon.adsoff" is owned; showOrNotAds reads
     * that flag.
     */
    public void getPurchasedProducts() {
        byte[] p = "MIIBIklA9rFqwNY3miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqea0HJ8omNReBV6Y3om8N+FCInfJAsgF3ijmQozPvN/3MmtlUcyyDDPmUnNTgHLoy3f2edw9LVuhpHxcNGEqT4xiQCw3MoWtwRIEPoILBjuTXpKEu7TRv9C1O7JhQIoNJR+bnVW17Mi1PYApvkSfAV59zZXS3HLV7YH+PilBoTF/I/VVm+xKZ+mTyoPHuu69XkOKrrDrOccYBPQw3nrS6Hliwq0lOig13BPCo0+PgR8FVN37X+NSw8PFqxP0Akgh1tZWomj2HI7789IasoxOOXg/xB0DULlRtCQznfebUvwI5DUTPaRPQRbDahnR8HV9SA038beGwvpPOjmV7lbWqzCGWidaqab"
                .substring(16).getBytes();
        // Swap the case of every ASCII letter
        for (int i = 0; i < p.length; i++) {
            // Shifts each letter by the same offset between the two alphabets, e.g. 'B' - 'A' +
            // 'a' gives 'b'; digits and symbols stay unchanged.
            if (p[i] >= 'A' && p[i] <= 'Z') p[i] = (byte) (p[i] - 'A' + 'a');
            else if (p[i] >= 'a' && p[i] <= 'z') p[i] = (byte) (p[i] - 'a' + 'A');
        }

        // Returns early, leaving billingP null, when no billing service is available.
        if (!BillingProcessor.isIabServiceAvailable(this)) return;
        billingP = new BillingProcessor(this, new String(p), new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
            }

            @Override
            public void onPurchaseHistoryRestored() {
                prefs.edit().putBoolean("noads_prchsd", billingP.isPurchased("flashon.adsoff")).apply();
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onBillingInitialized() {
                billingP.loadOwnedPurchasesFromGoogle();
            }
        });
        billingP.initialize();
    }

    @Override
    protected void onDestroy() {
        FirebaseCrash.log(LOG_TAG + " onDestroy()");
        // Releases the billing connection only if the first-run path created one.
        if (billingP != null) billingP.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        bus.register(this);
        // Runs on every resume; with no pending permission result it keeps the current flags and
        // just reapplies them through onToggleClicked.
        processPermissionResults();

        // The timeout receiver is only registered when auto-off is active; its broadcast clears
        // both modes and turns the light off.
        if (prefs.getInt("off_tout", 5) <= 60) {
            offFlashAfterTmoutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    SWITCH_ENABLED = false;
                    SOS_ENABLED = false;
                    OnOffButton.setBackgroundResource(R.drawable.flash_off);
                    onToggleClicked();
                }
            };
            registerReceiver(offFlashAfterTmoutReceiver, new IntentFilter("app.real.flashlight.updatebroadcast"));
        }

        // Get scale of battery and convert it to percentage
        batteryLevelReceiver = new BroadcastReceiver() {

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onReceive(Context context, Intent intent) {

                // Example: level 45 of scale 100 gives 45.0%, shown as "45%" with image bat50
                // (above 20, not above 50). Float division avoids integer truncation to 0.
                float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                float scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                float percent = (level / scale) * 100;
                long num = (long) percent;

                batLevelTv.setText(String.format("%d", num) + "%");

                if (percent > 85) batLevelImg.setImageResource(R.mipmap.bat100);
                else if (percent > 50) batLevelImg.setImageResource(R.mipmap.bat80);
                else if (percent > 20) batLevelImg.setImageResource(R.mipmap.bat50);
                else batLevelImg.setImageResource(R.mipmap.bat_min);
            }
        };
        registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Decides whether to show an interstitial ad on this resume.
        showOrNotAds();

        onCreateSUCCESS = true;
    }

    /**
     * A non-null FLAG_NO_CREATE lookup means an alarm is already pending, so the method returns
     * and the first deadline stands. Otherwise it wakes the device at now plus minutes * 60000 ms:
     * inexact set below API 19, setExact up to 22, and setExactAndAllowWhileIdle from 23 so it
     * also fires while the device is idle.
     */
    public void setCancelAlarm() {
        if (offIntervalInMinutes <= 60) {
            Intent intentBRcv = new Intent(this, AutoOffAlarmReceiver.class);
            boolean alarmRunning = (PendingIntent.getBroadcast(this, 0, intentBRcv, PendingIntent.FLAG_NO_CREATE) != null);
            if (alarmRunning) {
                return;
            }

            PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, intentBRcv, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT < 19) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + offIntervalInMinutes * 60000, alarmIntent);
            } else if (Build.VERSION.SDK_INT < 23) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + offIntervalInMinutes * 60000, alarmIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + offIntervalInMinutes * 60000, alarmIntent);
            }
        }
    }

    /**
     * Builds a matching PendingIntent (same request code 0 and receiver) to cancel the alarm, then
     * cancels the PendingIntent too, so the FLAG_NO_CREATE check in setCancelAlarm finds nothing
     * afterwards.
     */
    public void abortCancelAlarm() {
        if (offIntervalInMinutes <= 60) {
            PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AutoOffAlarmReceiver.class), 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
            alarmIntent.cancel();
        }
    }

    private void showOrNotAds() {
        // Users who bought "flashon.adsoff" never reach the ad calls.
        if (prefs.getBoolean("noads_prchsd", false)) return;
        // The extra is removed after use, so later resumes of the same intent don't show the ad
        // again; without it, ads wait for Utils.moreThan24hours.
        if (getIntent().getBooleanExtra("sttngs_back", false)) {
            customApp.loadOrShowInterstAd();
            getIntent().removeExtra("sttngs_back");
        } else if (Utils.moreThan24hours(this)) customApp.loadOrShowInterstAd();
    }

    private int getPosFromPrefs() {
        // 2817 is only a marker for "nothing saved" and matches no mode.
        int res = prefs.getInt("svd_pos", 2817); // "2817" = just default random flag code number
        return res;
    }

    private void savePosInPrefs() {
        // An unchosen mode (-1) leaves any earlier saved mode in place.
        if (LAST_SELECTED_POS != -1) {
            prefs.edit().putInt("svd_pos", LAST_SELECTED_POS).apply();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        bus.unregister(this);
        // Saving the mode here lets onStart restore it while the old countdown window is still
        // open.
        savePosInPrefs();

        if (batteryLevelReceiver != null) unregisterReceiver(batteryLevelReceiver);
        if (offFlashAfterTmoutReceiver != null) unregisterReceiver(offFlashAfterTmoutReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();

        prefs.unregisterOnSharedPreferenceChangeListener(this);
        // The light keeps running after the activity is hidden only when a mode is on and
        // persistence is enabled.
        if ((!SWITCH_ENABLED && !SOS_ENABLED) || !persist) {
            stopService(new Intent(this, TorchService.class));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("auto_on")) {
            autoOn = sharedPreferences.getBoolean(key, false);
        } else if (key.equals("persistence")) {
            persist = sharedPreferences.getBoolean(key, false);
            // Forwards the new persistence value on the bus so subscribers can adapt while
            // running.
            bus.post(new PersistenceChangeEvent(persist));
        }
    }

    /**
     * See what permsissions the user has allowed.
     */
    private void processPermissionResults() {

        // User has denied camera permission and checked Don't ask again
        // so take them to App Permissions screen so they can enable it from there
        if (cameraPermissionDenied &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Shown when the camera permission was denied and no further rationale is allowed; its
            // button opens this app's system settings page.
            AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            adb.setTitle(R.string.permissions);
            adb.setMessage(R.string.content_camera_permission_denied);
            adb.setCancelable(false);
            adb.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() { // button
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + getPackageName())
                    );
                    startActivity(intent);
                }
            });
            adb.show();

            SWITCH_ENABLED = false;
            SOS_ENABLED = false;
        } else if (cameraPermissionDenied) { // User hasn't approved camera permissions, revert to off state
            SWITCH_ENABLED = false;
            SOS_ENABLED = false;
        } else if (cameraPermissionGranted) { // User has approved camera permissions, proceed, update icon
            // On grant, the mode the user had picked is re-enabled from LAST_SELECTED_POS.
            if (LAST_SELECTED_POS == 1) SWITCH_ENABLED = true;
            else if (LAST_SELECTED_POS == SOS_FREQ_CODE) SOS_ENABLED = true;
        }

        // Always called, so the icons, timer and service match the flags even when no permission
        // result was pending.
        onToggleClicked(); // change icon, turn off/on flashlight

        // Reset permission states
        cameraPermissionDenied = false;
        cameraPermissionGranted = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 is the camera request; only a single granted result counts as approval.
        if (requestCode == 0) { // camera permission request
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission was granted
                cameraPermissionDenied = false;
                cameraPermissionGranted = true;
            } else { // permission was denied
                cameraPermissionDenied = true;
                cameraPermissionGranted = false;
            }

            // Handled at once here; the later onResume call then only reapplies the state.
            processPermissionResults();
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Updates the buttons and timer for the current state and turns the flashlight on or off.
     */
    private void onToggleClicked() {
        // Off - on flash & ON - off flash
        OnOffButton.setBackgroundResource((SWITCH_ENABLED || SOS_ENABLED) ? R.drawable.flash_on : R.drawable.flash_off);

        // SoS - on & On - off
        sosButton.setBackgroundResource((SOS_ENABLED && LAST_SELECTED_POS == SOS_FREQ_CODE) ? R.drawable.ic_sos_on : R.drawable.ic_sos);

        // 25 ms of vibration as feedback on each toggle when enabled.
        if (vibro) vibe.vibrate(25);

        // Timer colors for the current mode
        if (SWITCH_ENABLED) {
            linearTimerView.setInitialColor(ContextCompat.getColor(this, R.color.green2));
            linearTimerView.setProgressColor(ContextCompat.getColor(this, R.color.green2_dark));
            offTimeTv.setTextColor(ContextCompat.getColor(this, R.color.green2));
        } else if (SOS_ENABLED) {
            linearTimerView.setInitialColor(ContextCompat.getColor(this, R.color.sos_red));
            linearTimerView.setProgressColor(ContextCompat.getColor(this, R.color.sos_red_dark));
            offTimeTv.setTextColor(ContextCompat.getColor(this, R.color.sos_red));
        }

        // The | on booleans gives the same value as ||; the battery, time and ring views are shown
        // only while a mode is on.
        batLevelLay.setVisibility( (SWITCH_ENABLED | SOS_ENABLED) ? View.VISIBLE : View.INVISIBLE);
        offTimeTv.setVisibility( (SWITCH_ENABLED | SOS_ENABLED) ? View.VISIBLE : View.INVISIBLE);
        linearTimerView.setVisibility((SWITCH_ENABLED | SOS_ENABLED) ? View.VISIBLE : View.INVISIBLE);

        // Turn on only when a mode is enabled and camera permission is given
        if ((SWITCH_ENABLED || SOS_ENABLED) && PermissionUtils.hasCameraPermissions(this) ) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            startService(new Intent(this, TorchService.class)); // turn on flashlight
            startOffTimer();
            setCancelAlarm();
            bus.post(new ToggleRequestEvent2(true, persist, LAST_SELECTED_POS));
        } else { // Turn off
            resetOffTimer();
            abortCancelAlarm();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bus.post(new ToggleRequestEvent2(false, persist, LAST_SELECTED_POS));
        }
    }

    /**
     * Shows the error reported by TorchService and closes the activity.
     */
    @Subscribe
    public void onShutdownEvent(ShutdownEvent event) {
        // Shows the error carried by the event and closes the screen.
        Toast.makeText(this, event.getError(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Produce
    public ToggleRequestEvent2 produceToggleRequestEvent() {
        // Otto calls this producer when a subscriber for the event type registers, handing it the
        // current state; mode -1 is reported as 1.
        int pos = LAST_SELECTED_POS;
        if (LAST_SELECTED_POS == -1) pos = 1;
        ToggleRequestEvent2 toggleRequestEvent2 = new ToggleRequestEvent2((SWITCH_ENABLED | SOS_ENABLED), persist, pos);
        toggleRequestEvent2.setProduced(true);
        return toggleRequestEvent2;
    }

    @Override
    public void animationComplete() {
        // When the ring animation ends, a fresh full-length timer replaces the finished one.
        rebuildTimer();
    }

    @Override
    public void timerTick(long tickUp) {
        // Example: tickUp 125000 ms gives usedMin 2 and usedSec 125, reduced to 5, shown as
        // "02:05".
        int usedMin = (int) TimeUnit.MILLISECONDS.toMinutes(tickUp);
        long usedSec = TimeUnit.MILLISECONDS.toSeconds(tickUp);

        if (usedMin > 0) usedSec = usedSec - (usedMin * 60);

        // Handling the mm:ss format

        String time = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(tickUp),
                usedSec);
        offTimeTv.setText(time);
    }

    @Override
    public void onTimerReset() {
        // After a reset, the timer is rebuilt so it is back in its initial state for the next
        // start.
        rebuildTimer();
    }

    /**
     * Clears "last_on" and OLD_TIMER_NOT_ENDED so the next onCreate won't resume a countdown and
     * the next start records a new timestamp.
     */
    private void rebuildTimer() {
        prefs.edit().putLong("last_on", 0).apply();
        OLD_TIMER_NOT_ENDED = false;
        mLinearTimer = new LinearTimer.Builder()
                        // Pass the LinearTimerView.
                        .linearTimerView(linearTimerView)
                        // Pass the duration of the Timer.
                        .duration(offIntervalInMinutes * 60 * 1000)
                        // Pass the Timer Listener.
                        .timerListener(this)
                        // Pass your desired countUP time tick.
                        .getCountUpdate(3, 1000)
                        // Build the LinearTimer.
                        .build();
    }

    private void startOffTimer() {
        if (offIntervalInMinutes <= 60) {

            // Only a timer in its initial state is started; an active one keeps running.
            if (mLinearTimer.getState()== LinearTimerStates.INITIALIZED) {
                try {
                    mLinearTimer.startTimer();
                    // A resumed old countdown keeps its original "last_on", so the deadline
                    // doesn't move on each start.
                    if (!OLD_TIMER_NOT_ENDED) prefs.edit().putLong("last_on", System.currentTimeMillis()).apply();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } else offTimeTv.setText("\u221e");
    }

    /**
     * Only an active timer is paused and reset; "last_on" is cleared so a reopened activity
     * doesn't resume it.
     */
    private void resetOffTimer() {
        if (offIntervalInMinutes <= 60) {
            if (mLinearTimer != null && mLinearTimer.getState() == LinearTimerStates.ACTIVE) {
                try {
                    mLinearTimer.pauseTimer();
                    mLinearTimer.resetTimer();
                    prefs.edit().putLong("last_on", 0).apply();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } else offTimeTv.setText("\u221e");
    }
}
