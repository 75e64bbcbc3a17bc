/*
 * Wraps a single UserDto in a data class that implements Request.
 */
package app.account

import app.checkout.state.Request

import com.velvevex.repository.model.dto.UserDto

data class Params(val userDto: UserDto) : Request
