// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// Options handed to a CallAdapter (the stand-in's ObservableResponse takes none).
package com.lzy.okgo.adapter;

public class AdapterParam {
}
