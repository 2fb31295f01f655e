/*
 * Clears each released list so that the pool hands it out again empty.
 */
package app.common.util.pool.factory;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(@NonNull List<T> object) {
        object.clear();
    }
}
