/*
 * Carries a function name with a list of contacts. Each contact holds a name, a company and three
 * lists of tagged entries for phones, emails and addresses. Every class renders JSON-shaped text:
 * strings are quoted and lists are embedded through List.toString, so one toString on the outer
 * bean walks every contact and all of its tagged entries. The three entry classes share one shape,
 * a tag string plus one value string.
 */
package com.elvevan.telribex.bean.request;

import java.util.List;

public class MyContactsBean {
    public String funcName;
    /**
     * Printed without quotes, so a null list prints as the bare word null and an empty one as [].
     */
    public List<ResultJsonBean> resultJson;

    public String getFuncName() {
        return funcName;
    }

    public List<ResultJsonBean> getResultJson() {
        return resultJson;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setResultJson(List<ResultJsonBean> resultJson) {
        this.resultJson = resultJson;
    }

    @Override
    public String toString() {
        // The output starts with funcName and then resultJson, giving {"funcName":"x",
        // "resultJson":[...]} with each contact's own text inside the brackets.
        return "{" +
                "\"funcName\":\"" + funcName + '"' +
                ", \"resultJson\":" + resultJson +
                '}';
    }

    public static class ResultJsonBean {
        public String name;
        public String company;
        /**
         * Any of the three lists may be null; toString then prints the bare word null in its
         * place.
         */
        public List<PhoneArrayBean> phoneArray;
        public List<EmailArrayBean> emailArray;
        public List<AddressArrayBean> addressArray;

        public List<AddressArrayBean> getAddressArray() {
            return addressArray;
        }

        public String getCompany() {
            return company;
        }

        public List<EmailArrayBean> getEmailArray() {
            return emailArray;
        }

        public String getName() {
            return name;
        }

        public List<PhoneArrayBean> getPhoneArray() {
            return phoneArray;
        }

        public void setAddressArray(List<AddressArrayBean> addressArray) {
            this.addressArray = addressArray;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEmailArray(List<EmailArrayBean> emailArray) {
            this.emailArray = emailArray;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoneArray(List<PhoneArrayBean> phoneArray) {
            this.phoneArray = phoneArray;
        }

        @Override
        public String toString() {
            // A contact named "A" with no company and one phone tagged "home" with number "1"
            // prints {"name":"A", "company":"null", "phoneArray":[{"tag":"home", "number":"1"}],
            // followed by emailArray and addressArray.
            return "{" +
                    "\"name\":\"" + name + '"' +
                    ", \"company\":\"" + company + '"' +
                    ", \"phoneArray\":" + phoneArray +
                    ", \"emailArray\":" + emailArray +
                    ", \"addressArray\":" + addressArray +
                    '}';
        }

        /**
         * Address entry: a tag string next to the address text, both printed as quoted strings.
         */
        public static class AddressArrayBean {

            public String tag;
            public String address;

            public String getAddress() {
                return address;
            }

            public String getTag() {
                return tag;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            @Override
            public String toString() {
                return "{" +
                        "\"tag\":\"" + tag + '"' +
                        ", \"address\":\"" + address + '"' +
                        '}';
            }
        }

        /**
         * Email entry with the same tag-plus-value shape and the same quoting in toString.
         */
        public static class EmailArrayBean {

            public String tag;
            public String email;

            public String getEmail() {
                return email;
            }

            public String getTag() {
                return tag;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            @Override
            public String toString() {
                return "{" +
                        "\"tag\":\"" + tag + '"' +
                        ", \"email\":\"" + email + '"' +
                        '}';
            }
        }

        /**
         * Phone entry with the same tag-plus-value shape; the number is kept as text, so any
         * formatting in it is preserved.
         */
        public static class PhoneArrayBean {

            public String tag;
            public String number;

            public String getNumber() {
                return number;
            }

            public String getTag() {
                return tag;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            @Override
            public String toString() {
                return "{" +
                        "\"tag\":\"" + tag + '"' +
                        ", \"number\":\"" + number + '"' +
                        '}';
            }
        }
    }
}
