/*
 * Hosts an IdiomFragment: the activity sets its layout and then puts a new fragment into the
 * R.id.root container.
 */
package com.quavafen.stepaward.module.fakePage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fragment.IdiomFragment;

public class IdiomActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        IdiomFragment idiomFragment = new IdiomFragment();
        // commitAllowingStateLoss does not throw after state is saved, but then the transaction
        // may be lost across a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.root,idiomFragment).commitAllowingStateLoss();

    }
}
