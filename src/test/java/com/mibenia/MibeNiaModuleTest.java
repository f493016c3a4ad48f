/*
 * Robolectric test that drives MibeNiaModule through its package, using a fake event emitter and
 * promises that all append to one list. The final assertion therefore checks both what was sent
 * and its order: the availability result, the creation resolution, then the error event's name and
 * code.
 */
package com.mibenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MibeNiaModuleTest {
    @Test
    public void recognizes() {
        List<Object> sent = new ArrayList<>();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Each emitted event is recorded as two entries, its name followed by its payload.
                return type.cast((RCTNativeAppEventEmitter) (name, data) -> sent.addAll(Arrays.asList(name, data)));
            }
        };
        MibeNiaModule module = (MibeNiaModule) new MibeNiaPackage().createNativeModules(context).get(0);
        module.isRecognitionAvailable(new PromiseImpl(args -> sent.add(args[0]), null));
        module.makeSpeechRecognizer(new PromiseImpl(args -> sent.add("made"), null));
        module.start();
        // Drains queued main-looper tasks before the newest shadow recognizer is read and its
        // error is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotNull(recognizer.getLastRecognizerIntent());
        assertEquals(Arrays.asList(false, "made", "onError", SpeechRecognizer.ERROR_NO_MATCH), sent);
    }
}
