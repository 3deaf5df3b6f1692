// Stand-in for Sourcepoint's cmplibrary (not served), written from the app's calls: the controller handed
// to SpClient.onNativeMessageReady. This stand-in shows its own views and never sends native
// messages, so the app's callback for them is never called.
package com.sourcepoint.cmplibrary

interface NativeMessageController
