/*
 * Read-only model of the reply: company_list holds each company with its uuid, id and name, and
 * nothing can be changed after parsing.
 */
package com.cyvavan.home.me.bean;

import java.util.List;

/** Companies whose password a retrieve-password request may reset. */
public class UserCompanyBean {
    private List<CompanyListDTO> company_list;

    public List<CompanyListDTO> getCompany_list() {
        return company_list;
    }

    public static class CompanyListDTO {
        private String uuid;
        private String id;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
