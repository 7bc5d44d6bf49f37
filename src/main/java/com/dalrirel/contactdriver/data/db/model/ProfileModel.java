/*
 * Holds a user entity and its list of car entities, produced either by converting a REST
 * ProfileData or by taking existing entities directly.
 */
package com.dalrirel.contactdriver.data.db.model;

import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.entity.UserEntity;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ProfileData;
import com.dalrirel.contactdriver.utils.MiscUtils;

import java.util.List;

public class ProfileModel {

    private final UserEntity userEntity;
    private final List<CarEntity> carEntities;

    public ProfileModel(ProfileData profileData) {
        userEntity = new UserEntity(profileData.getUser());
        // The cars list is passed to MiscUtils.map with the CarEntity constructor as the mapping
        // function; getCarEntities later returns this same list reference, not a copy.
        carEntities = MiscUtils.map(profileData.getCars(), CarEntity::new);
    }

    public ProfileModel(UserEntity userEntity, List<CarEntity> carEntities) {
        this.userEntity = userEntity;
        this.carEntities = carEntities;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public List<CarEntity> getCarEntities() {
        return carEntities;
    }

}
