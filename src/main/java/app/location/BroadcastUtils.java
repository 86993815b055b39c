/*
 * Wraps LocalBroadcastManager for in-app broadcasts. Register methods subscribe a receiver to an
 * AppEvent label or an action string and record it in a static list of weak references. Send
 * methods broadcast intents, and unregister removes a receiver from both the list and the manager.
 * unregisterAll unregisters every recorded receiver that is still reachable, then empties the
 * list. The later public methods forward to these under other names, next to a toast helper.
 */
package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import app.model.types.AppEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BroadcastUtils
{
    /**
     * Entries are WeakReferences, so being listed here does not keep a receiver alive; entries
     * whose receiver was collected are dropped by removeReceiver or unregisterAll.
     */
    private static ArrayList receivers = new ArrayList();

    /**
     * A null intent, a null intent action or a null action argument all give false instead of
     * throwing.
     */
    public static boolean isAction(Intent intent, String action)
    {
        return
                intent != null &&
                        intent.getAction() != null &&
                        intent.getAction().equals(action);
    }

    public static void register(Context context, BroadcastReceiver receiver, AppEvent event)
    {
        // A null receiver is ignored: nothing is recorded and nothing is registered with the
        // manager.
        if (receiver != null)
        {
            receivers.add(new WeakReference(receiver));
            // The filter's action is event.label, the same string sendEvent uses as the intent
            // action, so the two pair up for one AppEvent.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(event.label));
        }
    }

    public static void registerAction(Context context, BroadcastReceiver receiver, String action)
    {
        if (receiver != null)
        {
            receivers.add(new WeakReference(receiver));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
        }
    }

    private static void removeReceiver(BroadcastReceiver receiver)
    {
        if (receiver != null)
        {
            Iterator it = BroadcastUtils.receivers.iterator();
            while (it.hasNext())
            {
                Reference r = (Reference) it.next();
                if (r != null)
                {
                    BroadcastReceiver b = (BroadcastReceiver) r.get();
                    // Entries are compared by identity, and any entry whose receiver was already
                    // collected is removed in the same pass, so each call also prunes stale
                    // entries.
                    if (b == null || b == receiver)
                    {
                        it.remove();
                    }
                }
            }
        }
    }

    public static void send(Context context, Intent intent)
    {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendEvent(Context context, AppEvent appEvent)
    {
        // The intent's action is the event label, which reaches receivers registered through
        // register for that same AppEvent.
        Intent intent = new Intent(appEvent.label);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAction(Context context, String action)
    {
        Intent intent = new Intent();
        intent.setAction(action);
        send(context, intent);
    }

    public static void unregisterAll(Context context)
    {
        for (Object obj : receivers)
        {
            Reference r = (Reference) obj;
            if (r != null)
            {
                BroadcastReceiver b = (BroadcastReceiver) r.get();
                if (b != null)
                {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(b);
                }
            }
        }
        // Clearing after the loop, not inside it, avoids changing the list while it is being
        // iterated.
        receivers.clear();
    }

    public static void unregister(Context context, BroadcastReceiver receiver)
    {
        // The list is updated first, and the manager call is made even when the receiver was never
        // recorded here.
        removeReceiver(receiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    // The store and profile screens' names for the same calls.

    public static void registerForEvent(Context context, BroadcastReceiver receiver, AppEvent event)
    {
        register(context, receiver, event);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, AppEvent event)
    {
        register(context, receiver, event);
    }

    public static void registerForAction(Context context, BroadcastReceiver receiver, String action)
    {
        registerAction(context, receiver, action);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action)
    {
        registerAction(context, receiver, action);
    }

    public static boolean hasAction(Intent intent, String action)
    {
        return isAction(intent, action);
    }

    public static void sendBroadcast(Context context, String action)
    {
        sendAction(context, action);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver)
    {
        unregister(context, receiver);
    }

    public static void showMessage(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
