/*
 * Holds the account data Gson reads from a login reply: email, company name and id, company type,
 * an expiry date, a version and an authkey, all as Strings. It implements Serializable and
 * declares no transient field, so the whole object, authkey included, is written out whenever it
 * is serialized.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Login_Datum implements Serializable {

        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("comp_name")
        @Expose
        private String compName;
        @SerializedName("authkey")
        @Expose
        private String authkey;
        @SerializedName("company_type")
        @Expose
        private String companyType;
        /**
         * expire_date and version are kept as raw text; the class neither parses the date nor
         * compares versions.
         */
        @SerializedName("expire_date")
        @Expose
        private String expireDate;
        @SerializedName("version")
        @Expose
        private String version;
        /**
         * company_id is declared last, but its accessors sit between compName's and version's. The
         * order has no effect, since Gson matches fields by key.
         */
        @SerializedName("company_id")
        @Expose
        private String companyId;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        /**
         * Returns the authkey exactly as received, or null if the login reply had none.
         */
        public String getAuthkey() {
            return authkey;
        }

        public void setAuthkey(String authkey) {
            this.authkey = authkey;
        }

}
