/*
 * Lets every row in RankingAdapter report its view type. Each ItemType carries a fixed int id, and
 * the adapter uses that id as its RecyclerView view type.
 */
package ranking;

public interface RankingItem {
    ItemType type();

    enum ItemType {
        RANK(0),
        DESCRIPTION(1),
        MULTI_RANK(2),
        ADS_1(3),
        ADS_2(4),
        ADS_3(5),
        ADS_TABLE(6);

        private int id;

        ItemType(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }
}
