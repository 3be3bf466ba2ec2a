/*
 * Loads the server settings once on creation and renders their privacy_policy field as HTML in the
 * single text view. A failed call, or a reply without a post, shows the failure text instead. The
 * pending request is disposed in onDestroy.
 */
package com.allavex.onethousandonegames.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.rests.ApiInterface;
import com.allavex.onethousandonegames.rests.RestAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the privacy policy that the server's settings carry.
 */
public class PrivacyActivity extends Activity {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView textView = findViewById(R.id.textView);

        ApiInterface api = RestAdapter.createAPI(new SharedPref(this).getBaseUrl());
        // Runs the call on an IO thread and delivers the result on the main thread, where textView
        // may be touched.
        mCompositeDisposable.add(api.getSettings(ApiInterface.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    if (throwable == null && result != null && result.post != null) {
                        // Legacy mode separates block elements such as paragraphs with blank
                        // lines.
                        textView.setText(HtmlCompat.fromHtml(result.post.privacy_policy, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    } else {
                        textView.setText(R.string.failed_text);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }

}
