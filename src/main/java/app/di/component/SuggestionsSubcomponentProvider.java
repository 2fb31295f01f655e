/*
 * Each get() creates a new ComplaintsSuggestionsSubcomponentBuilder inner instance of the held
 * root component, returned as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class SuggestionsSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent builder;

    public SuggestionsSubcomponentProvider(DaggerAppComponent builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new ComplaintsSuggestionsSubcomponentBuilder();
    }
}
