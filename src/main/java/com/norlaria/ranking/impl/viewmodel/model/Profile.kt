/*
 * Maps a profile response into a Profile that holds a user entity and a list of company
 * memberships, each of which may wrap a company. Mapping runs top-down. Profile.mapper hands the
 * user to UserMapper and each membership to Companies.mapper, which then calls Company.mapper for
 * the nested company.
 */
package com.norlaria.ranking.impl.viewmodel.model

import com.norlaria.onboarding.data.UserMapper
import com.norlaria.ranking.impl.data.response.CompaniesResponse
import com.norlaria.ranking.impl.data.response.CompanyResponse
import com.norlaria.ranking.impl.data.response.ProfileResponse
import com.norlaria.session.impl.repository.entities.UserEntity

data class Profile(val id: Long, val user: UserEntity?, val companies: List<Companies>?) {

    data class Companies(val id: Long, val company: Company?) {

        data class Company(val id: Long, val name: String) {

            companion object {
                fun mapper(response: CompanyResponse): Company {
                    return Company(id = response.id, name = response.name)
                }
            }
        }

        companion object {
            fun mapper(response: CompaniesResponse): Companies {
                return Companies(
                    id = response.id,
                    company = response.company?.let { Company.mapper(it) }
                )
            }
        }
    }

    companion object {
        /**
         * A null response still produces a Profile, with id 0 and a null user and null companies.
         * A missing companies list stays null rather than becoming empty, so callers must handle
         * both cases.
         */
        fun mapper(response: ProfileResponse?): Profile {
            return Profile(
                id = response?.id ?: 0,
                user = response?.user?.let { UserMapper.mappingResponseToEntity(it) },
                companies = response?.companies?.map { Companies.mapper(it) }
            )
        }
    }
}
