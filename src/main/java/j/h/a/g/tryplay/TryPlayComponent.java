package j.h.a.g.tryplay;

import com.elvevan.telribex.ui.tryplay.TryPlayFragment;

import dagger.Subcomponent;

import k.a.c;

@Subcomponent
public interface TryPlayComponent extends c<TryPlayFragment> {

    @Subcomponent.Factory
    interface TryPlayComponentBuilder extends c.a<TryPlayFragment> {
    }

}
