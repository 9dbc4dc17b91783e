/*
 * Runs a boss monster whose three timed attacks run on the server from tick(): a short laser shot,
 * a ground slam that hurts and throws back nearby creatures, and a sky attack that follows the
 * slam and spawns a beam, a cloud and two volleys of lightning warnings. Each attack keeps its own
 * countdown, cooldown and position-lock fields, and isOtherAttackActive reads them so the attacks
 * and the straight-line chase goal do not overlap. tick() advances the basic, ground-hit and
 * lightning steps in that fixed order, so a sky attack started by the slam is advanced once more
 * in the same tick. The slam animation reaches clients through a custom entity event; the other
 * two reach them through GeckoLib triggered animations.
 */
package com.zaldedor.gargamelmod.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GargamelEntity extends Monster implements GeoEntity {
    /**
     * GeckoLib animation state for this one entity, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Główne animacje postaci.
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("Idle");
    /**
     * StartOfWalking plays once, then Walking loops; the main controller sets this same sequence
     * on every tick the boss moves, so it keeps running instead of restarting.
     */
    private static final RawAnimation WALK_SEQUENCE_ANIMATION = RawAnimation.begin().thenPlay("StartOfWalking").thenLoop("Walking");
    /**
     * One-shot animations; the last two are only ever started by name on attack_controller.
     */
    private static final RawAnimation GROUND_HIT_ANIMATION = RawAnimation.begin().thenPlay("GroundHit");
    private static final RawAnimation BASIC_ATTACK_ANIMATION = RawAnimation.begin().thenPlay("Basic_Attack");
    private static final RawAnimation SKY_ATTACK_ANIMATION = RawAnimation.begin().thenPlay("Sky_Attack");

    // Event przekazywany do klienta, żeby animacja GroundHit ruszyła także po stronie klienta.
    private static final byte GROUND_HIT_EVENT = 80;
    /**
     * The slam lasts 61 ticks and lands when 42 have elapsed, that is when the countdown reads 19;
     * the 160-tick cooldown is counted down only on ticks when no other attack is active.
     */
    private static final int GROUND_HIT_COOLDOWN_TICKS = 160;
    private static final int GROUND_HIT_TOTAL_TICKS = 61;
    private static final int GROUND_HIT_IMPACT_TICK = 42;

    /**
     * The shot lasts 60 ticks and fires when 17 have elapsed, when the countdown reads 43; the
     * 240-tick cooldown counts down only while a live target exists and no slam or sky attack
     * runs.
     */
    private static final int BASIC_ATTACK_COOLDOWN_TICKS = 240;
    private static final int BASIC_ATTACK_TOTAL_TICKS = 60;
    private static final int BASIC_ATTACK_LASER_TICK = 17;

    /**
     * Damage and knockback apply to every living creature within 7 blocks horizontally, not only
     * players; knockback replaces the victim's velocity instead of adding to it.
     */
    private static final float GROUND_HIT_DAMAGE = 10.0F;
    private static final double GROUND_HIT_RADIUS = 7.0D;
    private static final double GROUND_HIT_KNOCKBACK_STRENGTH = 2.6D;
    private static final double GROUND_HIT_UP_KNOCKBACK = 0.65D;

    /**
     * Starts full, so a newly spawned boss waits 160 counted ticks before its first slam.
     */
    private int groundHitCooldown = GROUND_HIT_COOLDOWN_TICKS;
    private int groundHitAnimationTicks = 0;

    // Jeśli true, GroundHit po uderzeniu przejdzie bezpośrednio w Sky_Attack.
    private boolean groundHitWillStartSkyAttack = false;

    /**
     * Same idea as the slam cooldown: the first shot waits a full cooldown.
     */
    private int basicAttackCooldown = BASIC_ATTACK_COOLDOWN_TICKS;
    private int basicAttackAnimationTicks = 0;
    /**
     * Guards the laser so it spawns at most once per shot even though the elapsed check stays true
     * for every later tick.
     */
    private boolean basicAttackLaserSpawned = false;
    /**
     * X and Z at the start of the shot; freezeBasicAttackMovement snaps the boss back here each
     * tick while the lock flag is set.
     */
    private double basicAttackLockX;
    private double basicAttackLockZ;
    private boolean basicAttackPositionLocked = false;
    /**
     * Set when a shot starts and cleared when its countdown ends or the target is lost.
     */
    private boolean basicAttackWasActive = false;
    private boolean resetAnimationAfterBasicAttack = false;

    /**
     * Guards doGroundHitImpact so the slam hits once, on the first tick at or after 42 elapsed
     * ticks.
     */
    private boolean groundHitImpactDone = false;
    private boolean groundHitWasActive = false;
    /**
     * X and Z at the start of the slam, held by freezeGroundHitMovement while locked.
     */
    private double groundHitLockX;
    private double groundHitLockZ;
    private boolean groundHitPositionLocked = false;

    // Sky_Attack startuje pod koniec GroundHit i trwa dłużej niż sama animacja, żeby pioruny spadały dalej.
    private static final int LIGHTNING_ATTACK_COOLDOWN_TICKS = 400;

    /**
     * Burst lengths in ticks of lightningAttackTicks; each burst fires on every second tick inside
     * its window.
     */
    private static final int FIRST_BURST_DURATION_TICKS = 20;
    private static final int GAP_BETWEEN_BURSTS_TICKS = 40;
    private static final int SECOND_BURST_DURATION_TICKS = 20;

    /**
     * Thresholds compared with lightningAttackTicks, which is 2 on the first tick it is advanced.
     */
    private static final int SKY_ATTACK_LASER_START_TICK = 18;
    // Obłok pojawia się po laserze.
    private static final int SKY_ATTACK_CLOUD_SPAWN_TICK = 40;
    private static final int SKY_ATTACK_TOTAL_ANIMATION_TICKS = 60;
    /**
     * Measured in elapsed slam ticks, 6 after the impact, so the slam is cut short with 13 ticks
     * of its countdown left.
     */
    private static final int SKY_ATTACK_START_AFTER_GROUND_TICK = 48;
    /**
     * The whole sequence runs 120 ticks, but movement is frozen and other attacks are blocked by
     * isOtherAttackActive only for the first 60.
     */
    private static final int LIGHTNING_ATTACK_TOTAL_TICKS = 120;

    /**
     * Counts down only while no sky attack runs; a slam chains into a sky attack only when this
     * has reached zero.
     */
    private int lightningAttackCooldown = LIGHTNING_ATTACK_COOLDOWN_TICKS;
    /**
     * Zero means no sky attack; otherwise the number of ticks since it began.
     */
    private int lightningAttackTicks = 0;
    private boolean skyAttackLaserSpawned = false;
    private boolean skyAttackCloudSpawned = false;

    /**
     * Persistence and removeWhenFarAway keep the boss from despawning; the larger node multiplier
     * lets path-finding search further before giving up.
     */
    public GargamelEntity(EntityType<? extends GargamelEntity> entityType, Level level) {
        super(entityType, level);
        this.setPersistenceRequired();
        this.getNavigation().setMaxVisitedNodesMultiplier(8.0F);

        // A zero malus lets path-finding route straight through fire instead of avoiding it.
        this.setPathfindingMalus(PathType.DANGER_FIRE, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win: the straight chase at 1 pre-empts the path-finding melee goal at 2
        // whenever its conditions hold.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // 0.11 is written directly into horizontal velocity each tick, in blocks per tick, not a
        // speed multiplier.
        this.goalSelector.addGoal(1, new StraightVisibleChaseGoal(this, 0.11D));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.4D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Retaliation comes first; the player goal's true flag requires the player to be visible.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Step height 1 lets it walk up full blocks; follow range 64 lets it keep far targets.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.18D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 64.0D);
    }

    // Pościg w linii prostej, gdy cel jest widoczny i mniej więcej na tej samej wysokości.
    private static class StraightVisibleChaseGoal extends Goal {
        /**
         * Chase goal that drives the boss by setting its velocity directly toward the target,
         * without path-finding.
         */
        private final GargamelEntity mob;
        private final double moveSpeed;
        private LivingEntity target;
        /**
         * Own melee cooldown, separate from the mob's; it is not reset in start or stop, so it
         * carries over between runs of the goal.
         */
        private int attackCooldown = 0;

        public StraightVisibleChaseGoal(GargamelEntity mob, double moveSpeed) {
            this.mob = mob;
            this.moveSpeed = moveSpeed;
            // Taking MOVE and LOOK keeps other goals that use those flags from steering the boss
            // while the chase runs.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity livingEntity = this.mob.getTarget();
            if (livingEntity == null || !livingEntity.isAlive()) {
                return false;
            }

            // chase matches none of the attack names, so any running attack blocks chasing.
            if (this.mob.isOtherAttackActive("chase")) {
                return false;
            }

            // Only chases when the height difference is at most 0.75 blocks; larger gaps are left
            // to the path-finding goal.
            if (Math.abs(livingEntity.getY() - this.mob.getY()) > 0.75D) {
                return false;
            }

            if (!this.mob.hasLineOfSight(livingEntity)) {
                return false;
            }

            this.target = livingEntity;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            if (this.target == null || !this.target.isAlive()) {
                return false;
            }

            if (this.mob.isOtherAttackActive("chase")) {
                return false;
            }

            if (Math.abs(this.target.getY() - this.mob.getY()) > 0.75D) {
                return false;
            }

            if (!this.mob.hasLineOfSight(this.target)) {
                return false;
            }

            // Bumping into a wall ends the chase so the lower-priority melee goal can path around
            // it.
            return !this.mob.horizontalCollision;
        }

        @Override
        public void start() {
            // Stops any current path so the navigator does not fight the velocity set in tick.
            this.mob.getNavigation().stop();
        }

        @Override
        public void stop() {
            this.target = null;
            Vec3 movement = this.mob.getDeltaMovement();
            // Keeps 40% of horizontal speed, so the boss does not slide far when the chase ends.
            this.mob.setDeltaMovement(movement.x * 0.4D, movement.y, movement.z * 0.4D);
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Runs every tick so the velocity written by tick never lapses between goal updates.
            return true;
        }

        @Override
        public void tick() {
            if (this.target == null) {
                return;
            }

            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }

            double dx = this.target.getX() - this.mob.getX();
            double dz = this.target.getZ() - this.mob.getZ();
            double horizontalDistanceSqr = dx * dx + dz * dz;

            // Converts the direction to the target into a yaw; for a target straight along +Z,
            // atan2 gives 90 and the yaw becomes 0.
            float targetYaw = (float) (Mth.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            // Turns at most 4 degrees per tick, so a 180-degree turn takes 45 ticks.
            float newYaw = Mth.approachDegrees(this.mob.getYRot(), targetYaw, 4.0F);
            this.mob.setYRot(newYaw);
            this.mob.yBodyRot = newYaw;
            this.mob.yHeadRot = newYaw;

            this.mob.getLookControl().setLookAt(this.target, 20.0F, 20.0F);

            // A squared distance of 3 is about 1.73 blocks; inside it the boss brakes to 30% speed
            // and swings instead of moving.
            if (horizontalDistanceSqr <= 3.0D) {
                Vec3 movement = this.mob.getDeltaMovement();
                this.mob.setDeltaMovement(movement.x * 0.3D, movement.y, movement.z * 0.3D);

                if (this.attackCooldown <= 0) {
                    this.mob.doHurtTarget(this.target);
                    // At most one hit every 24 ticks from this goal.
                    this.attackCooldown = 24;
                }

                return;
            }

            Vec3 direction = new Vec3(dx, 0.0D, dz);

            // Avoids normalizing a near-zero vector when the target is almost exactly on top of
            // the boss.
            if (direction.lengthSqr() < 0.001D) {
                return;
            }

            direction = direction.normalize();

            Vec3 movement = this.mob.getDeltaMovement();
            // Overwrites horizontal velocity with a fixed 0.11 blocks per tick toward the target
            // while keeping vertical velocity, so gravity and jumps still work.
            this.mob.setDeltaMovement(direction.x * this.moveSpeed, movement.y, direction.z * this.moveSpeed);
            this.mob.hasImpulse = true;
        }
    }

    /**
     * Turns body and head toward the target by at most turnSpeed degrees per call, using the same
     * yaw formula as the chase goal; does nothing without a live target or when the target stands
     * on the boss's spot.
     */
    private void turnTowardTargetDuringAttack(float turnSpeed) {
        LivingEntity target = this.getTarget();

        if (target == null || !target.isAlive()) {
            return;
        }

        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();

        if ((dx * dx + dz * dz) < 0.001D) {
            return;
        }

        float targetYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float newYaw = Mth.approachDegrees(this.getYRot(), targetYaw, turnSpeed);

        this.setYRot(newYaw);
        this.yBodyRot = newYaw;
        this.yHeadRot = newYaw;
    }

    /**
     * Clears path, movement input and horizontal velocity each tick; unlike the other two freeze
     * methods it does not pin the position.
     */
    private void freezeSkyAttackMovement() {
        this.getNavigation().stop();

        this.xxa = 0.0F;
        this.zza = 0.0F;
        this.setSpeed(0.0F);

        Vec3 movement = this.getDeltaMovement();
        this.setDeltaMovement(0.0D, movement.y, 0.0D);
    }

    /**
     * Like freezeSkyAttackMovement, but also snaps X and Z back to the lock point, so pushes from
     * other entities cannot move the boss during the shot.
     */
    private void freezeBasicAttackMovement() {
        this.getNavigation().stop();

        this.xxa = 0.0F;
        this.zza = 0.0F;
        this.setSpeed(0.0F);

        Vec3 movement = this.getDeltaMovement();
        this.setDeltaMovement(0.0D, movement.y, 0.0D);

        // Y is kept as is, so the boss can still fall while locked.
        if (this.basicAttackPositionLocked) {
            this.setPos(this.basicAttackLockX, this.getY(), this.basicAttackLockZ);
        }
    }

    private void freezeGroundHitMovement() {
        this.getNavigation().stop();

        this.xxa = 0.0F;
        this.zza = 0.0F;
        this.setSpeed(0.0F);

        Vec3 movement = this.getDeltaMovement();
        this.setDeltaMovement(0.0D, movement.y, 0.0D);

        if (this.groundHitPositionLocked) {
            this.setPos(this.groundHitLockX, this.getY(), this.groundHitLockZ);
        }
    }

    /**
     * Spawns the basic-attack laser in front of the boss at its current yaw; runs only on the
     * server.
     */
    private void spawnHorizontalLaser() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 look = this.getLookAngle();
        Vec3 horizontalLook = new Vec3(look.x, 0.0D, look.z);

        // When the look vector is almost vertical its horizontal part vanishes, so the direction
        // is rebuilt from yaw; yaw 0 gives (0, 0, 1), matching the chase goal's convention.
        if (horizontalLook.lengthSqr() < 0.001D) {
            double yawRad = Math.toRadians(this.getYRot());
            horizontalLook = new Vec3(-Math.sin(yawRad), 0.0D, Math.cos(yawRad));
        }

        horizontalLook = horizontalLook.normalize();

        // Start lasera przesunięty do przodu z własnym offsetem wysokości, niezależnym od MagicBeam.
        double startForward = 1.6D;
        double startUp = 1.35D;

        // Receives the boss yaw as well as the start point.
        HorizontalLaserEntity laser = new HorizontalLaserEntity(
                serverLevel,
                this.getX() + horizontalLook.x * startForward,
                this.getY() + startUp,
                this.getZ() + horizontalLook.z * startForward,
                this.getYRot()
        );

        serverLevel.addFreshEntity(laser);
    }

    /**
     * Plays the slam sound and dust, then damages and knocks back every other living creature
     * inside a 7-block horizontal circle.
     */
    private void doGroundHitImpact() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.HOSTILE, 1.6F, 0.75F);

        // Efekt terenowy: dym/kurz i wybuch przy stopach bossa.
        serverLevel.sendParticles(ParticleTypes.CLOUD,
                this.getX(), this.getY() + 0.15D, this.getZ(),
                90, 2.2D, 0.15D, 2.2D, 0.08D);

        serverLevel.sendParticles(ParticleTypes.POOF,
                this.getX(), this.getY() + 0.25D, this.getZ(),
                45, 1.6D, 0.25D, 1.6D, 0.12D);

        serverLevel.sendParticles(ParticleTypes.SMOKE,
                this.getX(), this.getY() + 0.35D, this.getZ(),
                50, 1.8D, 0.35D, 1.8D, 0.06D);

        // The box grows 7 blocks sideways but only 1 up and down, so creatures well above or below
        // the boss escape.
        AABB hitBox = this.getBoundingBox().inflate(GROUND_HIT_RADIUS, 1.0D, GROUND_HIT_RADIUS);
        List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, hitBox);

        for (LivingEntity target : nearbyEntities) {
            if (target == this || !target.isAlive()) {
                continue;
            }

            double dx = target.getX() - this.getX();
            double dz = target.getZ() - this.getZ();
            double horizontalDistanceSqr = dx * dx + dz * dz;

            // Trims the box corners to a circle: a creature 5 blocks off on both X and Z is in the
            // box, but 25 + 25 = 50 is over 49, so it is skipped.
            if (horizontalDistanceSqr > GROUND_HIT_RADIUS * GROUND_HIT_RADIUS) {
                continue;
            }

            target.hurt(serverLevel.damageSources().mobAttack(this), GROUND_HIT_DAMAGE);

            Vec3 direction = new Vec3(dx, 0.0D, dz);

            // A creature standing exactly on the boss is thrown along the boss's look direction
            // instead.
            if (direction.lengthSqr() < 0.001D) {
                Vec3 look = this.getLookAngle();
                direction = new Vec3(look.x, 0.0D, look.z);
            }

            direction = direction.normalize();

            // Sets velocity outright: 2.6 outward and 0.65 upward, whatever the creature was doing
            // before.
            target.setDeltaMovement(
                    direction.x * GROUND_HIT_KNOCKBACK_STRENGTH,
                    GROUND_HIT_UP_KNOCKBACK,
                    direction.z * GROUND_HIT_KNOCKBACK_STRENGTH
            );

            target.hasImpulse = true;
        }
    }

    /**
     * On clients only the slam countdown runs, so the main controller knows when to stop
     * GroundHit; all attack logic is server-only.
     */
    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide) {
            if (this.groundHitAnimationTicks > 0) {
                this.groundHitAnimationTicks--;
            }

            return;
        }

        // The slam step runs after the basic step and before the lightning step, so a sky attack
        // it starts is advanced once in the same tick.
        this.tickBasicAttack();
        this.tickGroundHitAttack();
        this.tickLightningAttack();
    }

    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        // Pusta implementacja: trafienie piorunem nie wpływa na bossa.
    }

    /**
     * Ends the slam early, freezes the boss and starts the sky-attack sequence; does nothing if
     * one is already running.
     */
    private void startSkyAttackFromGroundHit() {
        if (this.lightningAttackTicks > 0) {
            return;
        }

        // Clearing the slam countdown here leaves the lock flags off and lets tickBasicAttack and
        // the chase stay blocked only by the lightning counter.
        this.groundHitAnimationTicks = 0;
        this.groundHitPositionLocked = false;
        this.groundHitWillStartSkyAttack = false;
        // Resets the slam cooldown, which then counts down only after the first 60 sky-attack
        // ticks, so no new slam can start before this sequence ends.
        this.groundHitCooldown = GROUND_HIT_COOLDOWN_TICKS;

        this.skyAttackLaserSpawned = false;
        this.skyAttackCloudSpawned = false;

        this.freezeSkyAttackMovement();

        this.triggerAnim("attack_controller", "sky_attack");

        // Set to 1; tickLightningAttack runs later in the same tick and raises it to 2.
        this.lightningAttackTicks = 1;
    }

    /**
     * Advances an active sky attack one tick and spawns its laser, cloud and warning volleys at
     * fixed ticks, ending it at 120; otherwise counts down its cooldown.
     */
    private void tickLightningAttack() {
        if (this.lightningAttackTicks > 0) {
            this.lightningAttackTicks++;

            // Movement stays frozen and the boss turns at most 5 degrees per tick during the first
            // 60 ticks only.
            if (this.lightningAttackTicks <= SKY_ATTACK_TOTAL_ANIMATION_TICKS) {
                this.freezeSkyAttackMovement();
                // Subtelne dopilowanie kierunku podczas samego Sky_Attack, bez hard-locka rotacji.
                this.turnTowardTargetDuringAttack(5.0F);
            }

            // Laser po 18 tickach animacji, obłok dopiero po nim.
            if (!this.skyAttackLaserSpawned && this.lightningAttackTicks >= SKY_ATTACK_LASER_START_TICK) {
                this.skyAttackLaserSpawned = true;
                this.spawnStormLaser();
            }

            if (!this.skyAttackCloudSpawned && this.lightningAttackTicks >= SKY_ATTACK_CLOUD_SPAWN_TICK) {
                this.skyAttackCloudSpawned = true;
                this.spawnStormCloud();
            }

            // Dwie serie ostrzeżeń wokół bossa, po 3 co 2 ticki.
            int firstBurstStart = SKY_ATTACK_LASER_START_TICK + 22;
            // The first burst starts at 40 and fires on ticks 42, 44 up to 60: ten volleys of
            // three, 30 warnings.
            if (this.lightningAttackTicks > firstBurstStart
                    && this.lightningAttackTicks <= firstBurstStart + FIRST_BURST_DURATION_TICKS
                    && (this.lightningAttackTicks - firstBurstStart) % 2 == 0) {
                for (int i = 0; i < 3; i++) {
                    spawnRandomLightningAround();
                }
            }

            // The second burst starts at 40 + 20 + 40 = 100 and fires on ticks 102 up to 120,
            // another ten volleys; tick 120 still fires before the end check below.
            int secondBurstStart = firstBurstStart + FIRST_BURST_DURATION_TICKS + GAP_BETWEEN_BURSTS_TICKS;
            if (this.lightningAttackTicks > secondBurstStart
                    && this.lightningAttackTicks <= secondBurstStart + SECOND_BURST_DURATION_TICKS
                    && (this.lightningAttackTicks - secondBurstStart) % 2 == 0) {
                for (int i = 0; i < 3; i++) {
                    spawnRandomLightningAround();
                }
            }

            // Once at 120, all sky-attack state is cleared and the 400-tick cooldown restarts.
            if (this.lightningAttackTicks >= LIGHTNING_ATTACK_TOTAL_TICKS) {
                this.lightningAttackTicks = 0;
                this.lightningAttackCooldown = LIGHTNING_ATTACK_COOLDOWN_TICKS;
                this.skyAttackLaserSpawned = false;
                this.skyAttackCloudSpawned = false;
            }

            return;
        }

        // The cooldown is reached only when no sky attack runs, because the active branch returns
        // first.
        if (this.lightningAttackCooldown > 0) {
            this.lightningAttackCooldown--;
        }
    }

    /**
     * Places one lightning warning on the ground 6 to 15 blocks from the boss, using up to 10
     * random tries.
     */
    private void spawnRandomLightningAround() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockPos groundPos = null;

        // Losuj pozycję co najmniej 6 bloków od bossa (w poziomie).
        for (int i = 0; i < 10; i++) {
            // Random radius between 6 and 15 blocks and a random angle around the boss.
            double radius = 6.0D + this.getRandom().nextDouble() * 9.0D;
            double angle = this.getRandom().nextDouble() * Math.PI * 2.0D;

            double x = this.getX() + Math.cos(angle) * radius;
            double z = this.getZ() + Math.sin(angle) * radius;

            BlockPos roughPos = BlockPos.containing(x, this.getY(), z);
            // Moves the point up or down to the highest motion-blocking surface in that column.
            BlockPos possiblePos = serverLevel.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, roughPos);

            double dx = possiblePos.getX() + 0.5D - this.getX();
            double dz = possiblePos.getZ() + 0.5D - this.getZ();
            // Rechecks 6 blocks against the block centre, since snapping to a block can pull a
            // point drawn at radius 6.0 just inside the limit.
            if (dx * dx + dz * dz >= 36.0D) {
                groundPos = possiblePos;
                break;
            }
        }

        // If all 10 tries fail, this call spawns nothing.
        if (groundPos == null) {
            return;
        }

        LightningWarningEntity warning = new LightningWarningEntity(
                serverLevel,
                groundPos.getX() + 0.5D,
                groundPos.getY() + 0.03D,
                groundPos.getZ() + 0.5D
        );

        serverLevel.addFreshEntity(warning);
    }

    /**
     * Spawns the sky-attack beam ahead of and above the boss, with the same horizontal-direction
     * fallback as spawnHorizontalLaser.
     */
    private void spawnStormLaser() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 look = this.getLookAngle();
        Vec3 horizontalLook = new Vec3(look.x, 0.0D, look.z);

        if (horizontalLook.lengthSqr() < 0.001D) {
            double yawRad = Math.toRadians(this.getYRot());
            horizontalLook = new Vec3(-Math.sin(yawRad), 0.0D, Math.cos(yawRad));
        }

        horizontalLook = horizontalLook.normalize();

        // Start 2,1 bloku wyżej i 0,9 bloka do przodu.
        MagicBeamEntity beam = new MagicBeamEntity(
                serverLevel,
                this.getX() + horizontalLook.x * 0.9D,
                this.getY() + 2.1D,
                this.getZ() + horizontalLook.z * 0.9D
        );

        serverLevel.addFreshEntity(beam);
    }

    private void spawnStormCloud() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Obłok 30 bloków nad bossem.
        DarkCloudEntity cloud = new DarkCloudEntity(
                serverLevel,
                this.getX(),
                this.getY() + 30.0D,
                this.getZ()
        );

        serverLevel.addFreshEntity(cloud);
    }

    /**
     * Tells whether any attack other than the named one is running; callers pass basic,
     * ground_hit, lightning or chase, and chase matches none of them.
     */
    private boolean isOtherAttackActive(String currentAttack) {
        if (!currentAttack.equals("basic") && this.basicAttackAnimationTicks > 0) {
            return true;
        }

        if (!currentAttack.equals("ground_hit") && this.groundHitAnimationTicks > 0) {
            return true;
        }

        // The sky attack counts only for its first 60 ticks, so in ticks 61 to 120 the chase may
        // run again.
        if (!currentAttack.equals("lightning") && this.lightningAttackTicks > 0 && this.lightningAttackTicks <= SKY_ATTACK_TOTAL_ANIMATION_TICKS) {
            return true;
        }

        return false;
    }

    /**
     * Runs the laser shot: counts down its cooldown, starts a shot when the target is within 12
     * blocks and visible, then holds the boss still and fires at tick 17.
     */
    private void tickBasicAttack() {
        if (!this.isAlive()) {
            return;
        }

        // Skips the whole tick during a slam or any of the 120 sky-attack ticks, so the cooldown
        // does not run then.
        if (this.groundHitAnimationTicks > 0 || this.lightningAttackTicks > 0) {
            return;
        }

        LivingEntity target = this.getTarget();

        // Losing the target cancels any shot in progress and restarts the full cooldown.
        if (target == null || !target.isAlive()) {
            this.basicAttackAnimationTicks = 0;
            this.basicAttackLaserSpawned = false;
            this.basicAttackWasActive = false;
            this.basicAttackPositionLocked = false;
            this.basicAttackCooldown = BASIC_ATTACK_COOLDOWN_TICKS;
            return;
        }

        if (this.basicAttackAnimationTicks > 0) {
            this.freezeBasicAttackMovement();
            this.turnTowardTargetDuringAttack(7.0F);

            // Elapsed ticks are taken before the decrement: 0 on the first tick after a shot
            // starts and 59 on its last.
            int elapsedTicks = BASIC_ATTACK_TOTAL_TICKS - this.basicAttackAnimationTicks;

            if (!this.basicAttackLaserSpawned && elapsedTicks >= BASIC_ATTACK_LASER_TICK) {
                this.basicAttackLaserSpawned = true;
                this.spawnHorizontalLaser();
            }

            this.basicAttackAnimationTicks--;

            // When the countdown reaches zero, the shot's state is cleared and the cooldown
            // restarts.
            if (this.basicAttackAnimationTicks <= 0) {
                this.basicAttackWasActive = false;
                this.basicAttackPositionLocked = false;
                this.basicAttackLaserSpawned = false;
                this.basicAttackCooldown = BASIC_ATTACK_COOLDOWN_TICKS;
            }

            return;
        }

        // Clears leftover shot state and restarts the cooldown without counting down on this tick.
        if (this.basicAttackWasActive) {
            this.basicAttackWasActive = false;
            this.basicAttackPositionLocked = false;
            this.basicAttackLaserSpawned = false;
            this.basicAttackCooldown = BASIC_ATTACK_COOLDOWN_TICKS;
            return;
        }

        // The cooldown runs only on ticks with a live target and no slam or sky attack.
        if (this.basicAttackCooldown > 0) {
            this.basicAttackCooldown--;
            return;
        }

        // Nie odpalaj basic laseru, gdy cel jest dalej niż 12 bloków.
        if (this.distanceToSqr(target) > 12.0D * 12.0D) {
            return;
        }

        // The 12-block check above uses the full 3D distance; this check then requires a clear
        // line of sight.
        if (!this.hasLineOfSight(target)) {
            return;
        }

        this.basicAttackCooldown = BASIC_ATTACK_COOLDOWN_TICKS;
        this.basicAttackAnimationTicks = BASIC_ATTACK_TOTAL_TICKS;
        this.basicAttackLaserSpawned = false;

        // Pins the boss at its current X and Z for the whole shot.
        this.basicAttackLockX = this.getX();
        this.basicAttackLockZ = this.getZ();
        this.basicAttackPositionLocked = true;
        this.basicAttackWasActive = true;

        this.freezeBasicAttackMovement();
        this.triggerAnim("attack_controller", "basic_attack");
    }

    /**
     * Runs the slam: counts down its cooldown, starts a slam on any live target without range or
     * sight checks, lands the impact at tick 42, and at tick 48 may hand over to the sky attack.
     */
    private void tickGroundHitAttack() {
        if (!this.isAlive()) {
            return;
        }

        if (this.groundHitAnimationTicks > 0) {
            this.freezeGroundHitMovement();

            int elapsedTicks = GROUND_HIT_TOTAL_TICKS - this.groundHitAnimationTicks;

            if (!this.groundHitImpactDone && elapsedTicks >= GROUND_HIT_IMPACT_TICK) {
                this.groundHitImpactDone = true;
                this.doGroundHitImpact();
            }

            // The flag was decided when the slam began, so a sky attack follows only if the
            // lightning cooldown was already zero then.
            if (this.groundHitWillStartSkyAttack && elapsedTicks >= SKY_ATTACK_START_AFTER_GROUND_TICK) {
                this.startSkyAttackFromGroundHit();
                // Returning here skips the decrement; startSkyAttackFromGroundHit has already
                // zeroed the countdown.
                return;
            }

            this.groundHitAnimationTicks--;

            if (this.groundHitAnimationTicks <= 0) {
                this.groundHitPositionLocked = false;
                this.groundHitWillStartSkyAttack = false;
                this.groundHitCooldown = GROUND_HIT_COOLDOWN_TICKS;
            }

            return;
        }

        // Placed after the active branch, so a running slam is never blocked by this check.
        if (this.isOtherAttackActive("ground_hit")) {
            return;
        }

        // Clears leftover lock state from a finished slam, then goes on to count down the cooldown
        // in the same tick.
        if (this.groundHitWasActive) {
            this.groundHitWasActive = false;
            this.groundHitPositionLocked = false;
        }

        if (this.groundHitCooldown > 0) {
            this.groundHitCooldown--;
            return;
        }

        LivingEntity target = this.getTarget();

        // Any live target triggers a slam, however far away.
        if (target == null || !target.isAlive()) {
            return;
        }

        this.groundHitCooldown = GROUND_HIT_COOLDOWN_TICKS;
        this.groundHitAnimationTicks = GROUND_HIT_TOTAL_TICKS;
        this.groundHitImpactDone = false;
        // Decides now whether this slam will end in a sky attack.
        this.groundHitWillStartSkyAttack = this.lightningAttackCooldown <= 0 && this.lightningAttackTicks <= 0;

        this.groundHitLockX = this.getX();
        this.groundHitLockZ = this.getZ();
        this.groundHitPositionLocked = true;
        this.groundHitWasActive = true;

        this.freezeGroundHitMovement();

        // Sends the custom event to clients so handleEntityEvent there starts the same 61-tick
        // countdown that drives GroundHit.
        this.level().broadcastEntityEvent(this, GROUND_HIT_EVENT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Chooses GroundHit while the slam countdown runs, otherwise walking or idle; zero
        // transition ticks means no blending between them.
        controllers.add(new AnimationController<>(this, "main_controller", 0, state -> {
            if (this.groundHitAnimationTicks > 0) {
                return state.setAndContinue(GROUND_HIT_ANIMATION);
            }

            if (state.isMoving()) {
                return state.setAndContinue(WALK_SEQUENCE_ANIMATION);
            }

            return state.setAndContinue(IDLE_ANIMATION);
        }));

        // Its state handler always returns STOP, so it plays only basic_attack or sky_attack when
        // triggered by name.
        controllers.add(new AnimationController<>(this, "attack_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("basic_attack", BASIC_ATTACK_ANIMATION)
                .triggerableAnim("sky_attack", SKY_ATTACK_ANIMATION));
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 80 starts the client-side slam countdown; every other id goes to the inherited
        // handler.
        if (id == GROUND_HIT_EVENT) {
            this.groundHitAnimationTicks = GROUND_HIT_TOTAL_TICKS;
            this.groundHitImpactDone = false;
            return;
        }

        super.handleEntityEvent(id);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }
}
