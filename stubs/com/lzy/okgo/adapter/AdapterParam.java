// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// Options handed to a CallAdapter; isAsync false means the adapter runs the call synchronously on its own thread.
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isAsync = false;
}
