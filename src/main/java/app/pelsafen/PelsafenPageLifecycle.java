/*
 * Contract for an object driven by a face-scan page: it receives the fragment and activity at
 * creation and at view attach, then follows the activity's lifecycle, result and back-press
 * callbacks.
 */
package app.pelsafen;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

public interface PelsafenPageLifecycle {
    void onCreate(IDTFragment pelsafenFragment, Activity activity);

    void onViewAttach(IDTFragment pelsafenFragment, Activity activity);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    boolean isViewActive();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onBackPressed();
}
