/*
 * Relays Android speech-recognition callbacks to JavaScript, emitting an app event named after
 * each callback through the one emitter given at construction. Bundles are converted with
 * Arguments.fromBundle, numbers are passed as received, and callbacks without data send null. Raw
 * audio buffers and generic recognizer events are dropped.
 */
package com.mibenia;

import android.os.Bundle;
import android.speech.RecognitionListener;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

public class MibeNiaListener implements RecognitionListener {
    private final RCTNativeAppEventEmitter emitter;

    public MibeNiaListener(RCTNativeAppEventEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        emitter.emit("onReadyForSpeech", Arguments.fromBundle(params));
    }

    @Override
    public void onBeginningOfSpeech() {
        emitter.emit("onBeginningOfSpeech", null);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        emitter.emit("onRmsChanged", rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        emitter.emit("onEndOfSpeech", null);
    }

    @Override
    public void onError(int error) {
        // The payload is the SpeechRecognizer error code as an int.
        emitter.emit("onError", error);
    }

    @Override
    public void onResults(Bundle results) {
        emitter.emit("onResults", Arguments.fromBundle(results));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        emitter.emit("onPartialResults", Arguments.fromBundle(partialResults));
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
