/*
 * Replacement for q.rorbin.verticaltablayout.widget.ITabView (VerticalTabLayout library): the
 * badge, icon and title a TabAdapter gives for each tab, each made by its Builder. Called members
 * only (TabBadge and TabIcon: the number and the two icons VerticalTabLayout shows).
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /** A number shown on the tab's title (0: none). */
    final class TabBadge {
        private final int number;

        private TabBadge(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static class Builder {
            private int mNumber;

            public Builder setBadgeNumber(int number) {
                mNumber = number;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(mNumber);
            }
        }
    }

    /** The drawables shown left of the title while the tab is selected / not selected. */
    final class TabIcon {
        private final int selectedIcon;
        private final int normalIcon;

        private TabIcon(int selectedIcon, int normalIcon) {
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
        }

        public int getSelectedIcon() {
            return selectedIcon;
        }

        public int getNormalIcon() {
            return normalIcon;
        }

        public static class Builder {
            private int mSelectedIcon;
            private int mNormalIcon;

            public Builder setIcon(int selectedIcon, int normalIcon) {
                mSelectedIcon = selectedIcon;
                mNormalIcon = normalIcon;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(mSelectedIcon, mNormalIcon);
            }
        }
    }

    /** The title text, its colours while selected / not selected, and its size in sp. */
    final class TabTitle {
        private final String content;
        private final int selectedColor;
        private final int normalColor;
        private final int textSize;

        private TabTitle(String content, int selectedColor, int normalColor, int textSize) {
            this.content = content;
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            this.textSize = textSize;
        }

        public String getContent() {
            return content;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public static class Builder {
            private String mContent = "";
            private int mSelectedColor = 0xFFF44336;
            private int mNormalColor = 0xFF757575;
            private int mTextSize = 16;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                mSelectedColor = selectedColor;
                mNormalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int sp) {
                mTextSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(mContent, mSelectedColor, mNormalColor, mTextSize);
            }
        }
    }
}
