package com.selbenex.agent.presentation.blocked

import com.selbenex.agent.data.remote.dto.ConfirmedContactDto

/** The confirmed SOS contacts the blocked screen lists are the server's confirmed contacts. */
typealias SosContact = ConfirmedContactDto
