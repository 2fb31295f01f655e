/*
 * Supplies the list pool with a new, empty ArrayList whenever it has none to reuse.
 */
package app.common.util.pool.factory;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListFactory<T> implements FactoryPools.Factory<List<T>> {

    @NonNull
    @Override
    public List<T> create() {
        return new ArrayList<T>();
    }
}
