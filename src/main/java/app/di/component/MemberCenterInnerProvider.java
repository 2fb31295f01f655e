/*
 * Supplies the MemberCenterSubcomponent factory. Each get() creates a fresh MemberCenterBuilder
 * inner instance tied to the held parent component.
 */
package app.di.component;

import javax.inject.Provider;

public class MemberCenterInnerProvider implements Provider<MemberCenterSubcomponent.Factory> {

    public final DaggerAppComponent parentComponent;

    public MemberCenterInnerProvider(DaggerAppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public MemberCenterSubcomponent.Factory get() {
        return parentComponent.new MemberCenterBuilder();
    }
}
