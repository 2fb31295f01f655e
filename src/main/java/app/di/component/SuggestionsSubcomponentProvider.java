package app.di.component;

import javax.inject.Provider;

public class SuggestionsSubcomponentProvider implements Provider<Object> {

    public final DaggerAppComponent.ComplaintsBuilder builder;

    public SuggestionsSubcomponentProvider(DaggerAppComponent.ComplaintsBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object get() {
        return builder.new Builder();
    }
}
