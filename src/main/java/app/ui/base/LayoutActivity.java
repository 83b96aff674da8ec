/*
 * Base activity that sets the subclass's getLayoutId layout as its content in onCreate, then calls
 * setupViews.
 */
package app.ui.base;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.pager.LayoutResourceProvider;

public abstract class LayoutActivity extends AppCompatActivity implements LayoutResourceProvider {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setupViews so that views looked up there already exist.
        setContentView(getLayoutId());
        setupViews();
    }

    /** Hook for subclasses, called after the content view is set. */
    public void setupViews() { }
}
