/*
 * Header model for QMUI's diffing: two headers are the same section when their titles match. Since
 * the title is the only data, the same item also means the same content.
 */
package app.section;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Header of a section on the category screen's left list: the section title.
 */
public class IdiomSectionItem implements QMUISection.Model<IdiomSectionItem> {
    public final String title;

    public IdiomSectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public IdiomSectionItem cloneForDiff() {
        return new IdiomSectionItem(title);
    }

    @Override
    public boolean isSameItem(IdiomSectionItem other) {
        // A null title never matches, not even another null, so such a header always counts as
        // new.
        return title != null && title.equals(other.title);
    }

    @Override
    public boolean isSameContent(IdiomSectionItem other) {
        return isSameItem(other);
    }
}
