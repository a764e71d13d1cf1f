/*
 * STAND-IN for Firebase Cloud Messaging's client entry point (com.google.firebase.messaging),
 * written for this project because the firebase-messaging dependency tree is not served here.
 * It is not Google's code. It keeps the set of subscribed topics in memory and reaches no server;
 * the registration token is a locally generated string. Results are Tasks from the real
 * play-services-tasks library, already complete, so listeners added with addOnCompleteListener(...)
 * run on the main looper as with the real client.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    /** A topic may be written with this prefix; it is not part of the stored name. */
    private static final String TOPIC_PREFIX = "/topics/";
    /** The characters and length a topic name may have. */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9\\-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Adds the topic to the subscribed set. The task fails with an IllegalArgumentException for a
     * null or malformed topic name, leaving the set unchanged.
     */
    public Task<Void> subscribeToTopic(String topic) {
        String name = normalise(topic);
        if (name == null) {
            return Tasks.forException(invalid(topic));
        }
        synchronized (topics) {
            // Only kept in memory. Unlike the real client, nothing is sent to the FCM server, so
            // no message arrives for this topic.
            topics.add(name);
        }
        return Tasks.forResult(null);
    }

    /**
     * Removes the topic from the subscribed set; removing a topic that is not subscribed succeeds.
     * The task fails with an IllegalArgumentException for a null or malformed topic name.
     */
    public Task<Void> unsubscribeFromTopic(String topic) {
        String name = normalise(topic);
        if (name == null) {
            return Tasks.forException(invalid(topic));
        }
        synchronized (topics) {
            topics.remove(name);
        }
        return Tasks.forResult(null);
    }

    /** The registration token, made on first use and the same afterwards. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // A random local string, unlike the real client, which obtains the token from the FCM
            // server.
            token = "local-" + UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** For tests and the host: a copy of the topics subscribed now, in subscription order. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    /** For tests: forgets every topic and the token, as a fresh install would have. */
    public synchronized void reset() {
        synchronized (topics) {
            topics.clear();
        }
        token = null;
    }

    private static String normalise(String topic) {
        if (topic == null) {
            return null;
        }
        String name = topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
        return TOPIC_NAME.matcher(name).matches() ? name : null;
    }

    private static IllegalArgumentException invalid(String topic) {
        return new IllegalArgumentException("Invalid topic name: " + topic);
    }
}
