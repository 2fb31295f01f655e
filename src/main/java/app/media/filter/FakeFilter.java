/*
 * Terminal filter with no next filter, whose feed drops each frame and returns false.
 */
package app.media.filter;

public final class FakeFilter extends BaseFilter {

    public FakeFilter(int trackType) {
        super("FakeFilter", trackType, null);
    }

    @Override
    public boolean feed(Object frame) {
        return false;
    }
}
