/*
 * Base activity that creates a Dialogs helper and subscribes itself to the event bus through Utils
 * while it is started. It receives Map events through an empty onEvent, which subclasses can
 * override to handle them.
 */
package ru.telrevik.findcat.zlib.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import ru.telrevik.findcat.zlib.dialogues.Dialogs;
import ru.telrevik.findcat.zlib.utils.Utils;

public abstract class BasicActivity extends AppCompatActivity {

    public Dialogs dialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogs = new Dialogs();

        onRegisterEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registers again after each onStop, so the activity receives events again when it becomes
        // visible.
        onRegisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStop() {
        super.onStop();

        onUnregisterEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected void onRegisterEventBus() {
        Utils.eventBusRegister(this);
    }

    protected void onUnregisterEventBus() {
        Utils.eventBusUnregister(this);
    }

    @Subscribe
    public void onEvent(Map data) {

    }

}
