// Stand-in for Firebase's InstanceIdResult (firebase-iid), which needs Google's servers and Play
// services: only the member this app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
