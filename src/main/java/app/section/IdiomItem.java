package app.section;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * A category row on the category screen's left list; first marks the first row of its section.
 */
public class IdiomItem implements QMUISection.Model<IdiomItem> {
    public final String name;
    public final boolean first;

    public IdiomItem(String name, boolean first) {
        this.name = name;
        this.first = first;
    }

    public String getName() {
        return name;
    }

    @Override
    public IdiomItem cloneForDiff() {
        return new IdiomItem(name, first);
    }

    @Override
    public boolean isSameItem(IdiomItem other) {
        return name != null && name.equals(other.name);
    }

    @Override
    public boolean isSameContent(IdiomItem other) {
        return isSameItem(other) && first == other.first;
    }
}
