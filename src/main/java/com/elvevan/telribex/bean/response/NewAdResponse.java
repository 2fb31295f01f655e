/*
 * Holds one page of records with its paging details: DataBean carries the page counters and the
 * record list, PageParamBean and FoundBean hold a second set of current and size values plus type
 * codes, and RecordsBean describes a single entry. No method computes or validates anything, so
 * the counters stay exactly as set even when they disagree with each other or with the list
 * length.
 */
package com.elvevan.telribex.bean.response;

import java.util.List;

public class NewAdResponse {

    /**
     * data and header are null until set, so reaching data.records needs a null check on data
     * first.
     */
    public DataBean data;
    public HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        /**
         * current, size, pages and total are stored as given rather than derived: with total 45
         * and size 10 nothing here sets pages to 5, and records.size() need not equal size.
         */
        public int current;
        /**
         * hitCount, optimizeCountSql and searchCount are primitive booleans, so each reads false
         * when never set, the same as an explicit false.
         */
        public boolean hitCount;
        public boolean optimizeCountSql;
        /**
         * getRecords returns the very list passed to setRecords, so edits through the getter
         * change this bean; the field is null, not empty, when never set.
         */
        public List<RecordsBean> records;
        public PageParamBean pageParam;
        public int pages;
        /**
         * orders is a List<?>, so its elements come back as Object and nothing but null can be
         * added through this reference; callers cast each element to the type they expect.
         */
        public List<?> orders;
        public boolean searchCount;
        public int size;
        public int total;

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public PageParamBean getPageParam() {
            return pageParam;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPageParam(PageParamBean pageParam) {
            this.pageParam = pageParam;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * PageParamBean repeats current and size alongside DataBean's own fields; the two sets are
         * separate values and nothing here keeps them in step.
         */
        public static class PageParamBean {

            public int current;
            /**
             * found is null until set, so reading pageParam.found.primaryType needs null checks on
             * both pageParam and found.
             */
            public FoundBean found;
            public int size;

            public int getCurrent() {
                return current;
            }

            public FoundBean getFound() {
                return found;
            }

            public int getSize() {
                return size;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setFound(FoundBean found) {
                this.found = found;
            }

            public void setSize(int size) {
                this.size = size;
            }

            /**
             * FoundBean holds its own current and size plus primaryType and secondaryType, the
             * same kind of int codes each RecordsBean carries; nothing here compares them.
             */
            public static class FoundBean {

                public int current;
                public int primaryType;
                public int secondaryType;
                public int size;

                public int getCurrent() {
                    return current;
                }

                public int getPrimaryType() {
                    return primaryType;
                }

                public int getSecondaryType() {
                    return secondaryType;
                }

                public int getSize() {
                    return size;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setPrimaryType(int primaryType) {
                    this.primaryType = primaryType;
                }

                public void setSecondaryType(int secondaryType) {
                    this.secondaryType = secondaryType;
                }

                public void setSize(int size) {
                    this.size = size;
                }
            }
        }



        /**
         * Describes one entry with ids, display text, an image and link, type codes, an ordering
         * value, a state and three time strings; every int field defaults to 0 when unset.
         */
        public static class RecordsBean {

            public int configId;
            public String content;
            public String createTime;
            public int id;
            public String imageUrl;
            /**
             * jumpType is a String while the type codes beside it are ints, so comparing it with a
             * number needs parsing: Integer.parseInt("2") gives 2, and a non-numeric value throws
             * NumberFormatException.
             */
            public String jumpType;
            public String link;
            public int primaryType;
            public int secondaryType;
            /**
             * shelfTime, createTime and updateTime are kept as raw strings, so any date comparison
             * needs parsing by the caller.
             */
            public String shelfTime;
            /**
             * The records list is not ordered by sort here, so a caller that wants that order must
             * sort it, e.g. with Comparator.comparingInt(RecordsBean::getSort).
             */
            public int sort;
            public int state;
            public String title;
            public String updateTime;

            public int getConfigId() {
                return configId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getLink() {
                return link;
            }

            public int getPrimaryType() {
                return primaryType;
            }

            public int getSecondaryType() {
                return secondaryType;
            }

            public String getShelfTime() {
                return shelfTime;
            }

            public int getSort() {
                return sort;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setConfigId(int configId) {
                this.configId = configId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPrimaryType(int primaryType) {
                this.primaryType = primaryType;
            }

            public void setSecondaryType(int secondaryType) {
                this.secondaryType = secondaryType;
            }

            public void setShelfTime(String shelfTime) {
                this.shelfTime = shelfTime;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
