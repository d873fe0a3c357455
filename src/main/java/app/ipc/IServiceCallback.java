/*
 * Remote interface declaring three calls that each take an ObjectWrapper. Two return a boolean,
 * and one returns nothing.
 */
package app.ipc;

import android.os.IInterface;

import app.laps.model.StringTriple;

import dynamic.ObjectWrapper;

public interface IServiceCallback extends IInterface {
    boolean checkPermission(ObjectWrapper who, String what, String where);

    void onCallbackStarted(ObjectWrapper wrapper);

    boolean verifyResult(ObjectWrapper wrapper, StringTriple result);
}
