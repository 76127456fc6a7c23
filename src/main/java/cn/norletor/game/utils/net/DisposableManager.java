/*
 * Groups RxJava disposables under string tags in one shared instance so that all work started for
 * a tag can be cancelled together. add creates a CompositeDisposable the first time a tag is used
 * and adds to it after that. dispose removes the group and disposes everything in it. getInstance
 * is synchronized, but the map behind it is a plain HashMap.
 */
package cn.norletor.game.utils.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DisposableManager {

    private static DisposableManager instance;
    private Map disposables;

    private DisposableManager() {
        disposables = new HashMap<>();
    }

    public static synchronized DisposableManager getInstance() {
        if (instance == null) {
            instance = new DisposableManager();
        }
        return instance;
    }

    public void add(String tag, Disposable disposable) {
        CompositeDisposable disposables = (CompositeDisposable) this.disposables.get(tag);
        if (disposables != null) {
            disposables.add(disposable);
        } else {
            disposables = new CompositeDisposable();
            disposables.add(disposable);
            this.disposables.put(tag, disposables);
        }
    }

    public void dispose(String tag) {
        // The group is removed before it is disposed, so a later add with the same tag starts a
        // new group instead of adding to one that is already disposed.
        CompositeDisposable disposables = (CompositeDisposable) this.disposables.remove(tag);
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
